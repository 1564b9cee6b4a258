// Stands for androidx's WindowInsetsControllerCompat on API 26-29 under its short name (the same as windowinsets.InsetsController26).
package T;

import android.view.Window;

public class C0_2 extends windowinsets.InsetsController26 {
    public C0_2(Window window, S2.h_2 helper) {
        super(window, helper);
    }
}
