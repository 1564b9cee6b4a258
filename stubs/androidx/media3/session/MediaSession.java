// Stands for the media session: impl is its core; STATIC_LOCK guards SESSION_ID_TO_SESSION_MAP, the sessions by id.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import app.util.R0_2;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.legacy.MediaSessionManager;

public final class MediaSession {
    public static final Object STATIC_LOCK = new Object();
    public static final HashMap<String, MediaSession> SESSION_ID_TO_SESSION_MAP = new HashMap<>();
    public final MediaSessionImpl impl;

    public MediaSession(Context context, String id, ExoPlayer player, R0_2 callbacks, R0_2 surfaceListeners, R0_2 listeners,
                M4.c_2 layout, Bundle extras, Bundle sessionExtras, BitmapLoader bitmapLoader, boolean mergeMediaButtons,
                boolean sessionActivity) {
        synchronized (STATIC_LOCK) {
            SESSION_ID_TO_SESSION_MAP.put(id, this);
        }
        this.impl = new MediaSessionImpl(id, player);
    }

    // Stands for the media session's builder: context, player, id, tokenExtras, sessionExtras, bitmapLoader,
    // other fields d-l, built flag (m).
    public static final class Builder {
        public final Context context;
        public final ExoPlayer player;
        public String id = "";
        public M4.c_2 d = new M4.c_2();
        public Bundle tokenExtras = Bundle.EMPTY;
        public Bundle sessionExtras = Bundle.EMPTY;
        public BitmapLoader bitmapLoader;
        public boolean h = true;
        public R0_2 i = R0_2.G;
        public R0_2 j = R0_2.G;
        public R0_2 k = R0_2.G;
        public boolean l = true;
        public boolean m;

        public Builder(ExoPlayer player, Context context) {
            this.context = context;
            this.player = player;
        }
    }

    // Stands for the media session's ControllerInfo: the remote user, versions, trust and hints.
    public static final class ControllerInfo {
        public final MediaSessionManager.RemoteUserInfo remoteUserInfo;
        public final Bundle connectionHints;

        public ControllerInfo(MediaSessionManager.RemoteUserInfo remoteUser, int libraryVersion, int interfaceVersion, boolean trusted, Object callback, Bundle connectionHints) {
            this.remoteUserInfo = remoteUser;
            this.connectionHints = connectionHints;
        }
    }
}
