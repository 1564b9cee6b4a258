// Stands for androidx's SoftwareKeyboardControllerCompat under its short name (the same as windowhelpers.WindowInsetsHelper).
package S2;

import android.view.View;

public class h_2 extends windowhelpers.WindowInsetsHelper {
    public h_2(View view) {
        super(view);
    }
}
