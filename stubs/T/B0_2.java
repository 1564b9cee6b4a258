// Stands for androidx's WindowInsetsControllerCompat before API 26 under its short name (the same as windowinsets.InsetsControllerBase).
package T;

import android.view.Window;

public class B0_2 extends windowinsets.InsetsControllerBase {
    public B0_2(Window window, S2.h_2 helper) {
        super(window, helper);
    }
}
