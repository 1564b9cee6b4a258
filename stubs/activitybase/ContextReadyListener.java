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
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            ((androidx.appcompat.app.AppCompatActivity) activity).getDelegate().onCreate();
        }
    }
}
