// Stands for the media session: impl is its core; STATIC_LOCK guards SESSION_ID_TO_SESSION_MAP, the sessions by id.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.exoplayer.ExoPlayer;
public final class MediaSession {
    public static final Object STATIC_LOCK = new Object();
    public static final HashMap<String, MediaSession> SESSION_ID_TO_SESSION_MAP = new HashMap<>();
    public final MediaSessionImpl impl;

    public MediaSession(Context context, String id, ExoPlayer player, ImmutableList callbacks, ImmutableList surfaceListeners, ImmutableList listeners,
                M4.c_2 layout, Bundle extras, Bundle sessionExtras, BitmapLoader bitmapLoader, boolean mergeMediaButtons,
                boolean sessionActivity) {
        synchronized (STATIC_LOCK) {
            SESSION_ID_TO_SESSION_MAP.put(id, this);
        }
        this.impl = new MediaSessionImpl(id, player);
    }

    // Stands for the media session's builder: context (a), player (b), id (c), fields d-l, built flag (m).
    public static final class Builder {
        public final Context a;
        public final ExoPlayer b;
        public String c = "";
        public M4.c_2 d = new M4.c_2();
        public Bundle e = Bundle.EMPTY;
        public Bundle f = Bundle.EMPTY;
        public BitmapLoader g;
        public boolean h = true;
        public ImmutableList i = ImmutableList.of();
        public ImmutableList j = ImmutableList.of();
        public ImmutableList k = ImmutableList.of();
        public boolean l = true;
        public boolean m;

        public Builder(ExoPlayer player, Context context) {
            this.a = context;
            this.b = player;
        }
    }

    // Stands for the media session's ControllerInfo: the remote user, versions, trust and hints.
    public static final class ControllerInfo {
        public final androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo a;
        public final Bundle f;

        public ControllerInfo(androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo remoteUser, int libraryVersion, int interfaceVersion, boolean trusted, Object callback, Bundle connectionHints) {
            this.a = remoteUser;
            this.f = connectionHints;
        }
    }
}
