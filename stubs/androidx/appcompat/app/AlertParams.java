// Stands for AppCompat's AlertController.AlertParams: what a dialog builder collects before it creates the dialog,
// with the custom view that AlertDialog.Builder's q sets.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public boolean singleChoice;
    public int checkedItem = -1;

    public View customView;

    public AlertParams(Context context) {
        this.context = context;
    }
}
