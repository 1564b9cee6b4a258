// Stand-in for AppCompat's AlertDialog under its own name (dialogs.ProgressDialog extends it), handed on to
// android.app.AlertDialog; Builder is dialogs.DialogBuilder with q = setView, a() = create.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/**
 * Extends the platform AlertDialog, so the framework's dialog layout is used, whereas AppCompat's
 * AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends dialogs.DialogBuilder {
        public Builder(Context context) {
            super(context);
        }

        public Builder q(View view) {
            params.customView = view;
            return this;
        }

        public AlertDialog a() {
            return create();
        }
    }
}
