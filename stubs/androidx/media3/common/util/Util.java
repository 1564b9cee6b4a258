// Stands for the media engine's Util: postOrRun, setForegroundServiceNotification (startForeground), DEVICE_DEBUG_INFO.
package androidx.media3.common.util;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Util {
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    public static void setForegroundServiceNotification(Service service, int id, Notification notification) {
        // The service type is fixed here, whereas the media engine's Util takes it from its
        // caller.
        if (Build.VERSION.SDK_INT >= 29) {
            // 2 is ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK.
            service.startForeground(id, notification, 2);
        } else {
            service.startForeground(id, notification);
        }
    }
}
