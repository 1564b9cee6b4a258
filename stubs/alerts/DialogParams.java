// Stands for AppCompat's AlertController.AlertParams under another name (the same class as compat.DialogParams).
package alerts;

import android.content.Context;

public class DialogParams extends compat.DialogParams {
    public DialogParams(Context context) {
        super(context);
    }
}
