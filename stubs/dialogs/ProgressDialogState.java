// Stands for AppCompat's AlertController as a progress dialog reads it: the message and its text view once shown.
package dialogs;

import android.widget.TextView;

public class ProgressDialogState {
    public CharSequence message;
    public TextView textView;
}
