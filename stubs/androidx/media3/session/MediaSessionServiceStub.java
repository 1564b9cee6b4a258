// Stands for the media session service's binder stub: its service reference, handler and pending
// controllers, which disconnect disconnects on release.
package androidx.media3.session;

import android.app.Service;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MediaSessionServiceStub extends Binder {
    public final List<Object> serviceReference = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<IMediaController> pendingControllers = new HashSet<>();

    /**
     * The service is ignored; media3 keeps it in a weak reference.
     */
    public MediaSessionServiceStub(Service service) {
    }

    /** Disconnects a pending controller on release (nothing to free here). */
    public static void disconnect(IMediaController controller) {
    }
}
