/*
 * Listener for the book screen's audio and text checkboxes, where type 0 handles the audio box and
 * type 1 the text box; any other type does nothing.
 */
package app.consent;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import sanity.learnenglishwithaudiobooks.activities.BookActivity;

/**
 * Types 0 and 1 keep at least one of the audio and text boxes checked.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    public ChipCheckListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.type) {
            case 0:
                BookActivity activity = (BookActivity) this.target;
                // Unchecking audio while text is already off checks audio again, so with text off,
                // turning audio off puts it straight back on. The updatingViews flag skips this
                // while the activity is setting the boxes itself.
                if (!activity.updatingViews && !checked && !activity.textCheckBox.isChecked()) {
                    activity.audioCheckBox.setChecked(true);
                    break;
                }
                break;
            case 1:
                BookActivity activity2 = (BookActivity) this.target;
                if (!activity2.updatingViews && !checked && !activity2.audioCheckBox.isChecked()) {
                    // Mirror of type 0, for the text box.
                    activity2.textCheckBox.setChecked(true);
                    break;
                }
                break;
        }
    }
}
