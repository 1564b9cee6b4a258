// Stands for androidx's SoftwareKeyboardControllerCompat as the inset controllers hold it: the view they act for.
package windowhelpers;

import android.view.View;

public class WindowInsetsHelper {
    public final View view;

    public WindowInsetsHelper(View view) {
        this.view = view;
    }
}
