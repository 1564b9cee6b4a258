// The dialog a DialogBuilder creates: AppCompat's AlertDialog (androidx.appcompat.app.AlertDialog);
// state keeps the message and, once shown, its text view.
package dialogs;

import android.content.Context;

public class ProgressDialog extends androidx.appcompat.app.AlertDialog {
    public final ProgressDialogState state = new ProgressDialogState();

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessage(CharSequence message) {
        state.message = message;
        super.setMessage(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        state.textView = findViewById(android.R.id.message);
    }
}
