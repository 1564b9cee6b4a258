// Stands for androidx's AppCompatDelegateImpl under its short names: host L, action bar Q, menu inflater R,
// title S, window callback O, A() = initWindowDecorActionBar, b() = invalidateOptionsMenu (installing a
// toolbar action bar on the activity), night mode t0 / created p0 / m = applyDayNight.
package j;

import android.app.Activity;
import android.view.Window;

public class t_2 extends compat.ActivityDelegateImpl {
    public final Object L;
    public android.support.v4.media.session.b_2 Q;
    public Object R;
    public CharSequence S;
    public final WindowCallbackHolder O = new WindowCallbackHolder();
    public int t0 = -100;
    public boolean p0;
    public android.widget.Toolbar installedToolbar;

    public t_2(Activity activity) {
        super(activity);
        this.L = activity;
    }

    @Override
    public int nightMode() {
        return localNightMode != -100 ? localNightMode : t0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        p0 = true;
    }

    public boolean m(boolean allowRecreation, boolean unused) {
        return applyDayNight(allowRecreation, unused);
    }

    public void A() {
        if (Q == null && activity.getWindow() != null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            Q = new D_2(activity);
        }
    }

    public void b() {
        if (Q instanceof z_2 && ((z_2) Q).toolbar != installedToolbar) {
            installedToolbar = ((z_2) Q).toolbar;
            activity.setActionBar(installedToolbar);
        }
        activity.invalidateOptionsMenu();
    }
}
