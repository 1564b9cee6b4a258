// Stands for the media session: impl is its core; STATIC_LOCK guards SESSION_ID_TO_SESSION_MAP, the sessions by id.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.legacy.MediaSessionManager;

public final class MediaSession {
    public static final Object STATIC_LOCK = new Object();
    public static final HashMap<String, MediaSession> SESSION_ID_TO_SESSION_MAP = new HashMap<>();
    public final MediaSessionImpl impl;

    /**
     * Of these arguments only id and player are kept.
     */
    public MediaSession(Context context, String id, ExoPlayer player, ImmutableList customLayout, ImmutableList mediaButtonPreferences,
                ImmutableList commandButtonsForMediaItems, Callback callback, Bundle tokenExtras, Bundle sessionExtras,
                BitmapLoader bitmapLoader, boolean playIfSuppressed, boolean isPeriodicPositionUpdateEnabled) {
        synchronized (STATIC_LOCK) {
            // A duplicate id silently replaces the earlier session here; media3 throws
            // IllegalStateException for it.
            SESSION_ID_TO_SESSION_MAP.put(id, this);
        }
        this.impl = new MediaSessionImpl(id, player);
    }

    // Stands for the media session's builder: context, player, id, callback, tokenExtras, sessionExtras,
    // bitmapLoader, playIfSuppressed, customLayout, mediaButtonPreferences, commandButtonsForMediaItems,
    // isPeriodicPositionUpdateEnabled, built flag (buildCalled).
    public static final class Builder {
        public final Context context;
        public final ExoPlayer player;
        public String id = "";
        public Callback callback = new Callback();
        public Bundle tokenExtras = Bundle.EMPTY;
        public Bundle sessionExtras = Bundle.EMPTY;
        public BitmapLoader bitmapLoader;
        public boolean playIfSuppressed = true;
        public ImmutableList customLayout = ImmutableList.of();
        public ImmutableList mediaButtonPreferences = ImmutableList.of();
        public ImmutableList commandButtonsForMediaItems = ImmutableList.of();
        public boolean isPeriodicPositionUpdateEnabled = true;
        public boolean buildCalled;

        public Builder(ExoPlayer player, Context context) {
            this.context = context;
            this.player = player;
        }
    }

    // Stands for the media session's ControllerInfo: the remote user, versions, trust and hints.
    public static final class ControllerInfo {
        public final MediaSessionManager.RemoteUserInfo remoteUserInfo;
        public final Bundle connectionHints;

        /**
         * libraryVersion, interfaceVersion, trusted and callback are dropped, unlike media3, which
         * keeps them.
         */
        public ControllerInfo(MediaSessionManager.RemoteUserInfo remoteUser, int libraryVersion, int interfaceVersion, boolean trusted, Object callback, Bundle connectionHints) {
            this.remoteUserInfo = remoteUser;
            this.connectionHints = connectionHints;
        }
    }

    // Stands for the media session's callback (the default one: nothing is overridden here).
    public static final class Callback {
    }
}
