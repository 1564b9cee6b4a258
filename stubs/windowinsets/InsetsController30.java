// Stands for androidx's WindowInsetsControllerCompat on API 30+: handed on to the window's WindowInsetsController.
package windowinsets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class InsetsController30 extends InsetsController26 {
    public InsetsController30(Window window, androidx.core.view.SoftwareKeyboardControllerCompat helper) {
        super(window, helper);
    }

    /**
     * Sets only the platform appearance flag; androidx also sets the decor view's legacy light
     * flag.
     */
    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }

    @Override
    public void showTransientBarsBySwipe() {
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public void hideSystemBars() {
        window.getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void show(int types) {
        window.getInsetsController().show(types);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
