package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Stands for LifecycleService: a Service whose onBind returns null.
public class u_2 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
