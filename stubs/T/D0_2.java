// Stands for androidx's WindowInsetsControllerCompat on API 30-34 under its short name (the same as windowinsets.InsetsController30).
package T;

import android.view.Window;

public class D0_2 extends windowinsets.InsetsController30 {
    public D0_2(Window window, S2.h_2 helper) {
        super(window, helper);
    }
}
