// Stands for androidx's WindowInsetsControllerCompat (before API 26): light status bars through the decor
// view's system UI flags.
package windowinsets;

import android.view.View;
import android.view.Window;

public class InsetsControllerBase {
    public final Window window;
    public final windowhelpers.WindowInsetsHelper helper;

    public InsetsControllerBase(Window window, windowhelpers.WindowInsetsHelper helper) {
        this.window = window;
        this.helper = helper;
    }

    void setUiFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    public void setLightStatusBars(boolean light) {
        setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setLightNavigationBars(boolean light) {
    }
}
