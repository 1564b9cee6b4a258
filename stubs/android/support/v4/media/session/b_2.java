// Stands for two merged androidx roles under one short name: the action bar (ActionBar: v() onDestroy,
// E() show) and WindowCompat (static B = setDecorFitsSystemWindows).
package android.support.v4.media.session;

import android.view.Window;

public class b_2 {
    public static void B(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public void v() {
    }

    public void E() {
    }
}
