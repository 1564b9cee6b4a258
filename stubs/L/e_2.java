// Stands for androidx's edge-to-edge helper for API 29: the system bars draw no contrast scrim over the content.
package L;

import android.view.Window;

public final class e_2 {
    private e_2() {
    }

    public static void r(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
