// Stands for LifecycleService: a Service whose onBind returns null.
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LifecycleService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
