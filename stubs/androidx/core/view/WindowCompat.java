// Stands for androidx's WindowCompat: setDecorFitsSystemWindows hands on to the platform Window.
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
    private WindowCompat() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // Calls the API 30 platform method directly, whereas androidx falls back to system UI
        // visibility flags on older versions.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
