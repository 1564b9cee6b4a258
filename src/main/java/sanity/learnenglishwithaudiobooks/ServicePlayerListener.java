package sanity.learnenglishwithaudiobooks;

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
        // Progress is saved, then ERROR_ACTION goes only to this app's package, then the state is
        // broadcast.
        service.savePlaybackProgress();
        service.sendBroadcast(new Intent("ERROR_ACTION").setPackage(service.getPackageName()));
        service.broadcastPlaybackState();
    }

    @Override
    public final void onEvents(final PlayerEvents playerEvents)
    {
        final boolean playing = service.player.isPlaying();
        // The playing flag is written under the ReminderUtils class lock.
        synchronized (ReminderUtils.class)
        {
            ReminderUtils.playing = playing;
        }
        // Events 1, 5 or 11 refresh the notification, and events 7, 11 or 4 save progress. Every
        // path ends with a state broadcast.
        if (!playerEvents.contains(1) && !playerEvents.contains(5))
        {
            if (!playerEvents.contains(11))
            {
                if (!playerEvents.contains(7) && !playerEvents.contains(11) && !playerEvents.contains(4))
                {
                    service.broadcastPlaybackState();
                    return;
                }
                service.savePlaybackProgress();
                service.broadcastPlaybackState();
                return;
            }
        }
        service.showNotification();
        if (!playerEvents.contains(7))
        {
            if (!playerEvents.contains(11))
            {
                if (!playerEvents.contains(4))
                {
                    service.broadcastPlaybackState();
                    return;
                }
            }
        }
        service.savePlaybackProgress();
        service.broadcastPlaybackState();
    }
}
