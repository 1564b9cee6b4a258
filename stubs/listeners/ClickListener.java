// Stands for the View.OnClickListener a snackbar action is given (Snackbar.setAction's listener).
package listeners;

import android.view.View;

public interface ClickListener extends View.OnClickListener {
}
