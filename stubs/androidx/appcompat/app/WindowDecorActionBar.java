// Stands for AppCompat's WindowDecorActionBar: the action bar the window decor supplies.
package androidx.appcompat.app;

import android.app.Activity;

public class WindowDecorActionBar extends ActionBar {
    public final Activity activity;

    public WindowDecorActionBar(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
    }
}
