// Stands for androidx's WindowInsetsControllerCompat (before API 26): light status bars and hiding the bars
// through the decor view's system UI flags.
package windowinsets;

import android.view.View;
import android.view.Window;

public class InsetsControllerBase extends androidx.core.view.WindowInsetsControllerCompat {
    public final Window window;
    public final androidx.core.view.SoftwareKeyboardControllerCompat helper;

    public InsetsControllerBase(Window window, androidx.core.view.SoftwareKeyboardControllerCompat helper) {
        this.window = window;
        this.helper = helper;
    }

    void setUiFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    public void setLightStatusBars(boolean light) {
        // Only flips this flag; androidx also clears translucent-status and sets the
        // draw-bar-backgrounds window flag when light.
        setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setLightNavigationBars(boolean light) {
    }

    @Override
    public void showTransientBarsBySwipe() {
        setUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
    }

    @Override
    public void hideSystemBars() {
        setUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
    }

    @Override
    public void show(int types) {
        // Ignores types and always clears both flags; androidx clears only the flags for the
        // requested types.
        setUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, false);
    }
}
