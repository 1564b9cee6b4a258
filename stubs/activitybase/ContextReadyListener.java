// Stands for AppCompatActivity's context-available listener: once the activity has its context, the
// action-bar delegate counts as created.
package activitybase;

import android.app.Activity;

public class ContextReadyListener {
    public final Activity activity;

    public ContextReadyListener(Activity activity) {
        this.activity = activity;
    }

    public void onContextAvailable() {
        if (activity instanceof compat.CompatActivity) {
            ((compat.CompatActivity) activity).getDelegate().onCreate();
        }
    }
}
