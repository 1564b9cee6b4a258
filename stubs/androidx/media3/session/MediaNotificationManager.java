// Stands for the media notification manager: posts the session's notification (section, author,
// book; previous, play/pause, next as media buttons), foreground while playing, kept on pause.
package androidx.media3.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.graphics.drawable.Icon;
import android.util.Pair;
import android.view.KeyEvent;

import java.util.UUID;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import player.PlaybackError;
import player.PlayerEvents;
import player.PlayerListener;

public final class MediaNotificationManager implements PlayerListener {
    public final Service mediaSessionService;
    private final DefaultMediaNotificationProvider provider;
    private final DefaultActionFactory actions;
    public final String startSelfIntentUid = UUID.randomUUID().toString();
    private MediaSession session;
    private boolean released;

    public MediaNotificationManager(Service service, DefaultMediaNotificationProvider provider, DefaultActionFactory actions) {
        this.mediaSessionService = service;
        this.provider = provider;
        this.actions = actions;
    }

    /**
     * Unlike media3, no MediaController is built here; the manager listens on the session's player
     * directly.
     */
    void addSession(MediaSession added) {
        if (session != added) {
            session = added;
            added.impl.manager = this;
            added.impl.player.listeners.add(this);
        }
        update();
    }

    void removeSession(MediaSession removed) {
        if (session == removed) {
            session = null;
            removed.impl.manager = null;
            cancel();
        }
    }

    /** The notification id and the current notification, for a brief foreground start. */
    public Pair<Integer, Notification> foregroundNotification(Service service) {
        return Pair.create(provider.notificationId, build());
    }

    /** Releases the manager: the notification is removed. */
    public void release() {
        released = true;
        cancel();
    }

    /**
     * Always null here; media3 returns the controller it connected for that session.
     */
    public MediaController getConnectedControllerForSession(MediaSession forSession) {
        return null;
    }

    @Override
    public void onPlayerError(PlaybackError playbackError) {
    }

    @Override
    public void onEvents(PlayerEvents playerEvents) {
        update();
    }

    void update() {
        if (released || session == null) {
            return;
        }
        ExoPlayer player = session.impl.player;
        // Media3 also removes the notification when the player is idle; here an idle player with
        // items still gets one.
        if (player.getCurrentTimeline().getWindowCount() == 0) {
            cancel();
            return;
        }
        Notification notification = build();
        if (player.getPlayWhenReady() && (player.getPlaybackState() == 2 || player.getPlaybackState() == 3)) {
            Util.setForegroundServiceNotification(mediaSessionService, provider.notificationId, notification);
        } else {
            mediaSessionService.stopForeground(Service.STOP_FOREGROUND_DETACH);
            mediaSessionService.getSystemService(NotificationManager.class).notify(provider.notificationId, notification);
        }
    }

    private void cancel() {
        mediaSessionService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        mediaSessionService.getSystemService(NotificationManager.class).cancel(provider.notificationId);
    }

    private Notification build() {
        NotificationManager manager = mediaSessionService.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel(provider.channelId) == null) {
            CharSequence name = provider.channelNameResourceId != 0 ? mediaSessionService.getString(provider.channelNameResourceId) : provider.channelId;
            // Importance 2 is NotificationManager.IMPORTANCE_LOW: no sound for playback updates.
            manager.createNotificationChannel(new NotificationChannel(provider.channelId, name, 2));
        }
        Notification.Builder builder = new Notification.Builder(mediaSessionService, provider.channelId)
                .setSmallIcon(provider.smallIconResourceId)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        ExoPlayer player = session == null ? null : session.impl.player;
        MediaMetadata metadata = player == null ? null : player.currentMetadata();
        if (metadata != null) {
            builder.setContentTitle(metadata.title).setContentText(metadata.artist).setSubText(metadata.albumTitle)
                    .setContentIntent(session.impl.sessionActivity);
            boolean playing = player.getPlayWhenReady() && player.getPlaybackState() != 4;
            builder.setOngoing(playing)
                    .addAction(action(android.R.drawable.ic_media_previous, "Previous", KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                    .addAction(playing
                            ? action(android.R.drawable.ic_media_pause, "Pause", KeyEvent.KEYCODE_MEDIA_PAUSE)
                            : action(android.R.drawable.ic_media_play, "Play", KeyEvent.KEYCODE_MEDIA_PLAY))
                    .addAction(action(android.R.drawable.ic_media_next, "Next", KeyEvent.KEYCODE_MEDIA_NEXT))
                    .setStyle(new Notification.MediaStyle().setShowActionsInCompactView(0, 1, 2));
        }
        return builder.build();
    }

    private Notification.Action action(int icon, String title, int keyCode) {
        return new Notification.Action.Builder(Icon.createWithResource(mediaSessionService, icon), title, actions.mediaButton(keyCode)).build();
    }
}
