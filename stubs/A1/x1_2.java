// Stands for the media session's legacy browser-service stub: a(token) starts it, onBind returns its binder.
package A1;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public final class x1_2 {
    private final Binder binder = new Binder();

    public x1_2(T0_2 session) {
    }

    public void a(B1.K_2 token) {
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }
}
