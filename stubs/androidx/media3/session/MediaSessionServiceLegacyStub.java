// Stands for the media session's legacy browser-service stub: initialize(token) starts it, onBind returns its binder.
package androidx.media3.session;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.media3.session.legacy.MediaSessionCompat;

public final class MediaSessionServiceLegacyStub {
    private final Binder binder = new Binder();

    public MediaSessionServiceLegacyStub(MediaSessionImpl session) {
    }

    /**
     * The token is ignored; media3 starts its compat browser service with it.
     */
    public void initialize(MediaSessionCompat.Token token) {
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }
}
