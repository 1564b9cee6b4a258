/*
 * Forwards player callbacks to URLPlayerService. On an error it saves progress, sends an
 * "ERROR_ACTION" broadcast and broadcasts the playback state. On each event batch it publishes the
 * playing flag to ReminderUtils, then refreshes the notification and saves progress depending on
 * which events occurred, and ends with a state broadcast.
 */
package sanity.learnenglishwithaudiobooks;

import androidx.media3.exoplayer.ExoPlayer;
import android.content.Intent;

import reminders.ReminderUtils;

import player.PlaybackError;
import player.PlayerEvents;
import player.PlayerListener;

public final class ServicePlayerListener implements PlayerListener
{
    public final URLPlayerService service;

    public ServicePlayerListener(final URLPlayerService service)
    {
        this.service = service;
    }

    @Override
    public final void onPlayerError(final PlaybackError playbackError)
    {
        service.savePlaybackProgress();
        // setPackage limits delivery of the error broadcast to this app's own receivers.
        service.sendBroadcast(new Intent("ERROR_ACTION").setPackage(service.getPackageName()));
        service.broadcastPlaybackState();
    }

    @Override
    public final void onEvents(final PlayerEvents playerEvents)
    {
        final boolean playing = service.player.isPlaying();
        // The shared static flag is written under the ReminderUtils class monitor.
        synchronized (ReminderUtils.class)
        {
            ReminderUtils.playing = playing;
        }
        // A transition, a play-when-ready change or a discontinuity refreshes the notification; an
        // is-playing change, a discontinuity or a state change saves progress. Every path ends with a
        // state broadcast.
        if (!playerEvents.contains(ExoPlayer.EVENT_MEDIA_ITEM_TRANSITION) && !playerEvents.contains(ExoPlayer.EVENT_PLAY_WHEN_READY_CHANGED))
        {
            // Reached only when neither a transition nor a play-when-ready change occurred;
            // without a discontinuity, the notification is left alone.
            if (!playerEvents.contains(ExoPlayer.EVENT_POSITION_DISCONTINUITY))
            {
                // E.g. a batch holding only an is-playing change skips the notification but still
                // saves progress before broadcasting.
                if (!playerEvents.contains(ExoPlayer.EVENT_IS_PLAYING_CHANGED) && !playerEvents.contains(ExoPlayer.EVENT_POSITION_DISCONTINUITY) && !playerEvents.contains(ExoPlayer.EVENT_PLAYBACK_STATE_CHANGED))
                {
                    service.broadcastPlaybackState();
                    return;
                }
                service.savePlaybackProgress();
                service.broadcastPlaybackState();
                return;
            }
        }
        // E.g. a lone media item transition refreshes the notification, then finds none of the
        // save events and only broadcasts.
        service.showNotification();
        if (!playerEvents.contains(ExoPlayer.EVENT_IS_PLAYING_CHANGED))
        {
            if (!playerEvents.contains(ExoPlayer.EVENT_POSITION_DISCONTINUITY))
            {
                if (!playerEvents.contains(ExoPlayer.EVENT_PLAYBACK_STATE_CHANGED))
                {
                    service.broadcastPlaybackState();
                    return;
                }
            }
        }
        // E.g. a play-when-ready change together with a state change refreshes the notification,
        // saves progress and broadcasts.
        service.savePlaybackProgress();
        service.broadcastPlaybackState();
    }
}
