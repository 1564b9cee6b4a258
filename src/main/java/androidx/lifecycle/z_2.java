/*
 * Registers the given lifecycle callback directly on the given activity, after the parameter
 * checks reject a null activity or a null callback by name.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import checks.Preconditions;

public abstract class z_2 {
    public static final void a(Activity activity, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(activityLifecycleCallbacks, "callback");
        activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
