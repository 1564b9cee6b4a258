// Stands for the media session's posted tasks: kind 2 sets the session activity, kind 6 handles a
// media-button intent, kind 7 creates the service's notification manager with its provider.
package A1;

import android.app.PendingIntent;
import android.content.Intent;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

public final class j_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public j_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                T0_2 core = (T0_2) a;
                core.sessionActivity = (PendingIntent) b;
                if (core.manager != null) {
                    core.manager.update();
                }
                break;
            }
            case 6:
                ((T0_2) a).onMediaButton((Intent) b);
                break;
            default:
                ((URLPlayerService) a).ensureSessionManager((s_2) b);
                break;
        }
    }
}
