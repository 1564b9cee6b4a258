// Stands for androidx's edge-to-edge helper for API 29 (EdgeToEdgeApi29): after setUp the system bars draw no contrast scrim over the content.
package androidx.activity;

import android.view.Window;

public final class EdgeToEdgeApi29 {
    private EdgeToEdgeApi29() {
    }

    /**
     * Only turns off contrast enforcement; the androidx helper also lays the window out edge to
     * edge and sets both bar colors.
     */
    public static void setUp(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
