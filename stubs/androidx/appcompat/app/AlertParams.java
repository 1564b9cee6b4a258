// Stands for AppCompat's AlertController.AlertParams with the custom view that AlertDialog.Builder's q sets.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertParams extends alerts.DialogParams {
    public View customView;

    public AlertParams(Context context) {
        super(context);
    }
}
