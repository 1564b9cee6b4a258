// Stands for the media session's posted tasks: kind 2 sets the session activity, kind 6 handles a
// media-button intent, kind 7 creates the service's notification manager with its provider.
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Intent;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

public final class MediaSessionTask implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public MediaSessionTask(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                MediaSessionImpl core = (MediaSessionImpl) a;
                core.sessionActivity = (PendingIntent) b;
                if (core.manager != null) {
                    core.manager.update();
                }
                break;
            }
            case 6:
                ((MediaSessionImpl) a).onMediaButton((Intent) b);
                break;
            default:
                ((URLPlayerService) a).ensureSessionManager((DefaultMediaNotificationProvider) b);
                break;
        }
    }
}
