// Stands for androidx's WindowInsetsControllerCompat on API 35+ (as on API 30).
package windowinsets;

import android.view.Window;

public class InsetsController35 extends InsetsController30 {
    public InsetsController35(Window window, androidx.core.view.SoftwareKeyboardControllerCompat helper) {
        super(window, helper);
    }
}
