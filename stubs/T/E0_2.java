// Stands for androidx's WindowInsetsControllerCompat on API 35+ under its short name (the same as windowinsets.InsetsController35).
package T;

import android.view.Window;

public class E0_2 extends windowinsets.InsetsController35 {
    public E0_2(Window window, S2.h_2 helper) {
        super(window, helper);
    }
}
