/*
 * Self-reposting Runnable that each second reads URLPlayerService's static currentBook and the
 * service's player, handler and lastSaveTime.
 */
package tasks;

import android.os.SystemClock;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

/**
 * The player service's tick (kind 13): while a book is loaded it broadcasts the playback state, so
 * the position reaches the screens between player events, and saves progress every 10 s of
 * playing; it reposts itself every second until the service clears its handler.
 */
public final class ServiceTask implements Runnable {
    public static final long TICK_MS = 1000L;
    public static final long SAVE_INTERVAL_MS = 10000L;

    public final int kind;
    public final URLPlayerService service;

    public ServiceTask(int kind, URLPlayerService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        // With no book or no player nothing is sent, but the repost still runs, so ticking goes
        // on.
        if (URLPlayerService.currentBook != null && service.player != null) {
            service.broadcastPlaybackState();
            // Saves only while playing and at least 10000 ms after lastSaveTime: a last save at
            // 5000 and now 15000 saves, 14999 does not. elapsedRealtime ignores changes to the
            // wall clock.
            if (service.player.isPlaying()
                    && SystemClock.elapsedRealtime() - service.lastSaveTime >= SAVE_INTERVAL_MS) {
                service.savePlaybackProgress();
            }
        }
        // The repost comes after the work, so an exception above ends the loop.
        service.handler.postDelayed(this, TICK_MS);
    }
}
