// Stands for the media session's core: lock, sessionUri, sessionId, applicationHandler,
// browserServiceLegacyStub, legacy stub chain (sessionLegacyStub.sessionCompat.impl); routes media buttons to the player and holds the session activity.
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.legacy.MediaSessionCompat;

public final class MediaSessionImpl {

    /** Legacy stub whose compat session holds the compat implementation. */
    public static final class MediaSessionLegacyStub {
        public final MediaSessionCompat sessionCompat = new MediaSessionCompat();
    }

    public final Object lock = new Object();
    public final Uri sessionUri;
    public final String sessionId;
    public final Handler applicationHandler = new Handler(Looper.getMainLooper());
    public final MediaSessionLegacyStub sessionLegacyStub = new MediaSessionLegacyStub();
    public MediaSessionServiceLegacyStub browserServiceLegacyStub;
    public final ExoPlayer player;
    public PendingIntent sessionActivity;
    public MediaNotificationManager manager;
    private boolean released;

    MediaSessionImpl(String id, ExoPlayer player) {
        this.sessionId = id;
        // Media3 also appends the creation time to this URI, so two sessions with one id get
        // different URIs.
        this.sessionUri = Uri.parse("androidx://media3.session/" + id);
        this.player = player;
    }

    public boolean isReleased() {
        return released;
    }

    public void postOrRunOnApplicationHandler(Runnable runnable) {
        Util.postOrRun(applicationHandler, runnable);
    }

    public void release() {
        released = true;
        applicationHandler.removeCallbacksAndMessages(null);
    }

    /** Media-button key codes to the player: play/pause, play, pause, stop, next, previous, rewind, fast forward. */
    void onMediaButton(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (released || event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        int code = event.getKeyCode();
        // Taps are not paired here; media3 can turn a quick double tap of this key into next.
        if (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || code == KeyEvent.KEYCODE_HEADSETHOOK) {
            code = player.getPlayWhenReady() && player.getPlaybackState() != 4 ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY;
        }
        switch (code) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (player.getPlaybackState() == 1) {
                    player.prepare();
                } else if (player.getPlaybackState() == 4) {
                    player.seekTo(player.getCurrentMediaItemIndex(), 0L, false);
                }
                player.play();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                player.stop();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.seekToNextMediaItem();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (player.getCurrentPosition() <= 3000L && player.hasPreviousMediaItem()) {
                    player.seekToPreviousMediaItem();
                } else {
                    player.seekTo(player.getCurrentMediaItemIndex(), 0L, false);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                player.seekBack();
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                player.seekForward();
                break;
            default:
                break;
        }
    }
}
