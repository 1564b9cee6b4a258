// Stands for the media session: a is its core; c guards d, the sessions by id.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import app.util.R0_2;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.exoplayer.ExoPlayer;
public final class MediaSession {
    public static final Object c = new Object();
    public static final HashMap<String, MediaSession> d = new HashMap<>();
    public final MediaSessionImpl a;

    public MediaSession(Context context, String id, ExoPlayer player, R0_2 callbacks, R0_2 surfaceListeners, R0_2 listeners,
                M4.c_2 layout, Bundle extras, Bundle sessionExtras, BitmapLoader bitmapLoader, boolean mergeMediaButtons,
                boolean sessionActivity) {
        synchronized (c) {
            d.put(id, this);
        }
        this.a = new MediaSessionImpl(id, player);
    }
}
