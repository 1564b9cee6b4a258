/*
 * Clicks every ImageButton directly under the toolbar; buttons nested deeper are not searched, and
 * with none, nothing happens.
 */
package testsupport;

import android.widget.ImageButton;
import android.widget.Toolbar;

/** Taps a toolbar's navigation (back) button, the toolbar's one ImageButton child. */
public final class Toolbars {
    private Toolbars() {
    }

    public static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }
}
