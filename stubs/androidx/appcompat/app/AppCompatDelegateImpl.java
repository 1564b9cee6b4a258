// Stands for androidx's AppCompatDelegateImpl: the host, its action bar, menu inflater, title and window callback;
// initWindowDecorActionBar() takes the window decor's action bar, invalidateOptionsMenu() installs a toolbar action
// bar on the activity (android.app.Activity.setActionBar).
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Window;

public class AppCompatDelegateImpl extends compat.ActivityDelegateImpl {
    public final Object host;
    public ActionBar actionBar;
    public Object menuInflater;
    public CharSequence title;
    public final AppCompatWindowCallback appCompatWindowCallback = new AppCompatWindowCallback();
    public android.widget.Toolbar installedToolbar;

    public AppCompatDelegateImpl(Activity activity) {
        super(activity);
        this.host = activity;
    }

    public void initWindowDecorActionBar() {
        if (actionBar == null && activity.getWindow() != null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            actionBar = new WindowDecorActionBar(activity);
        }
    }

    public void invalidateOptionsMenu() {
        if (actionBar instanceof ToolbarActionBar && ((ToolbarActionBar) actionBar).toolbar != installedToolbar) {
            installedToolbar = ((ToolbarActionBar) actionBar).toolbar;
            // Hands the toolbar to the platform action bar, which AppCompat itself never does,
            // since it keeps the toolbar as its own action bar.
            activity.setActionBar(installedToolbar);
        }
        activity.invalidateOptionsMenu();
    }
}
