// Stands for androidx's AppCompatDelegateImpl, night-mode part: a local night mode (AppCompatDelegate's MODE_NIGHT_
// constants) applied to the activity's configuration; a change after creation recreates it.
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ActivityDelegateImpl extends androidx.appcompat.app.AppCompatDelegate {
    public final Activity activity;
    public int localNightMode = MODE_NIGHT_UNSPECIFIED;
    public boolean created;

    public ActivityDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    /** The local night mode in force. */
    public int nightMode() {
        return localNightMode;
    }

    @Override
    public void onCreate() {
        created = true;
    }

    int nightFlag(Context base) {
        int mode = nightMode();
        if (mode == MODE_NIGHT_YES) {
            return Configuration.UI_MODE_NIGHT_YES;
        }
        if (mode == MODE_NIGHT_NO) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        // Every mode but yes or no takes the system's night bit here, whereas AppCompat maps
        // unspecified to the app-wide default and computes the time and battery modes.
        return Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** The configuration to lay over the base context, or null when the mode follows the system. */
    public Configuration overrideConfiguration(Context base) {
        int mode = nightMode();
        if (mode != MODE_NIGHT_NO && mode != MODE_NIGHT_YES) {
            return null;
        }
        Configuration override = new Configuration();
        override.uiMode = nightFlag(base)
                | (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        return override;
    }

    public boolean applyDayNight(boolean allowRecreation, boolean unused) {
        int wanted = nightFlag(activity);
        int current = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (wanted != current && allowRecreation && created) {
            activity.recreate();
            return true;
        }
        return false;
    }
}
