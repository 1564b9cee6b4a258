/*
 * Runnable that acts on URLPlayerService's shared fields when posted; any kind other than 1 takes
 * the logging branch.
 */
package sanity.learnenglishwithaudiobooks;

import android.util.Log;

/**
 * Tasks the player service posts. Kind 1: the sleep timer expired: the deadline is cleared,
 * playback pauses, progress is saved and the state broadcast. Kind 0: the system refused a
 * foreground start; the service has already stopped itself, so this only logs it.
 */
public final class PlayerServiceTask implements Runnable {
    public final URLPlayerService service;
    public final int kind;

    public PlayerServiceTask(URLPlayerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The deadline is zeroed before the broadcast below, so the broadcast sees the timer
            // as cleared.
            service.sleepDeadline = 0L;
            // player can be null; the save and the broadcast run either way.
            if (service.player != null) {
                service.player.pause();
            }
            service.savePlaybackProgress();
            service.broadcastPlaybackState();
        } else {
            Log.e("MSessionService", "Foreground service start not allowed");
        }
    }
}
