// Stands for AppCompat's WindowDecorActionBar: the action bar the window decor supplies.
package j;

import android.app.Activity;

public class D_2 extends android.support.v4.media.session.b_2 {
    public final Activity activity;

    public D_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void E() {
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
    }
}
