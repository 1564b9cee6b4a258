// Stands for androidx's WindowInsetsControllerCompat on API 26-29: light navigation bars as well.
package windowinsets;

import android.view.View;
import android.view.Window;

public class InsetsController26 extends InsetsControllerBase {
    public InsetsController26(Window window, androidx.core.view.SoftwareKeyboardControllerCompat helper) {
        super(window, helper);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        // Only flips this flag; androidx also clears translucent-navigation and sets the
        // draw-bar-backgrounds window flag when light.
        setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
