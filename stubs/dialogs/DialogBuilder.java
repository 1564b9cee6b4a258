// Stands for AppCompat's AlertDialog.Builder (readable name; Material's MaterialAlertDialogBuilder extends it): params
// collects title, message, view, buttons and items; create() builds the dialog on android.app.AlertDialog.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertParams;

public class DialogBuilder {
    public final AlertParams params;

    public DialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public DialogBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.itemsListener = listener;
        params.checkedItem = checkedItem;
        params.singleChoice = true;
        return this;
    }

    public ProgressDialog create() {
        final AlertParams p = params;
        final ProgressDialog dialog = new ProgressDialog(p.context);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.customView != null) {
            dialog.setView(p.customView);
        } else if (p.view != null) {
            dialog.setView(p.view);
        }
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.items != null) {
            ListView list = new ListView(p.context);
            list.setAdapter(new ArrayAdapter<>(p.context,
                    p.singleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                    p.items));
            if (p.singleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (p.checkedItem >= 0) {
                    list.setItemChecked(p.checkedItem, true);
                }
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (p.itemsListener != null) {
                    p.itemsListener.onClick(dialog, position);
                }
                if (!p.singleChoice) {
                    dialog.dismiss();
                }
            });
            // The list replaces any view set above, whereas AppCompat shows items in a separate
            // list area beside the custom view.
            dialog.setView(list);
        }
        return dialog;
    }

    public ProgressDialog show() {
        ProgressDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
