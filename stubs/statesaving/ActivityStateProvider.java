// Stands for AppCompatActivity's saved-state provider ("androidx:appcompat"): the delegate keeps no
// state of its own, so it saves an empty bundle.
package statesaving;

import android.app.Activity;
import android.os.Bundle;

public class ActivityStateProvider {
    public final Activity activity;

    public ActivityStateProvider(Activity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
