// Stands for androidx's WindowInsetsControllerCompat on API 35+ (as on API 30).
package windowinsets;

import android.view.Window;

public class InsetsController35 extends InsetsController30 {
    public InsetsController35(Window window, windowhelpers.WindowInsetsHelper helper) {
        super(window, helper);
    }
}
