// Stands for AppCompat's AlertController.AlertParams (readable name; alerts.DialogParams and androidx.appcompat.app.AlertParams
// are the same class): what a dialog builder collects before it creates the dialog.
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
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

    public DialogParams(Context context) {
        this.context = context;
    }
}
