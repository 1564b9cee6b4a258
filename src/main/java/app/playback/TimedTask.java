/*
 * Runs one of two timed jobs. Kind 0 sends analytics event 26 carrying the value and the long.
 * Then, if the value is the player's current surface, it sends player message 26 with
 * SurfaceRefresh(12). Kind 1 has the session's manager touch the log store entry named by the
 * string, using the long, and skips this while a crash handler is handling.
 */
package app.playback;

import analytics.EventTime;
import analytics.TimedEvent;
import engine.Player;
import events.Holder;
import logs.LogStore;
import media.SurfaceRefresh;
import reports.CrashHandler;
import reports.Session;
import reports.SessionManager;
import util.Util;

public final class TimedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final long delay;

    public TimedTask(Holder holder, Object obj, long j) {
        this.kind = 0;
        this.owner = holder;
        this.delay = j;
        this.value = obj;
    }

    public TimedTask(Session session, long j, String str) {
        this.kind = 1;
        this.owner = session;
        this.value = str;
        this.delay = j;
    }

    @Override
    public final void run() {
        Object obj = this.value;
        long j = this.delay;
        Object obj2 = this.owner;
        switch (kind) {
            case 0:
                Holder holder = (Holder) obj2;
                String str = Util.TAG;
                Player player = holder.wrapper.player;
                EventTime eventTime = player.analytics.eventTime();
                player.analytics.sendEvent(eventTime, 26, new TimedEvent(eventTime, obj, j));
                // The comparison is by reference, so only the same surface object triggers the
                // refresh message.
                if (player.currentSurface == obj) {
                    player.handler.sendMessage(26, new SurfaceRefresh(12));
                    return;
                }
                return;
            default:
                SessionManager manager = ((Session) obj2).manager;
                CrashHandler crashHandler = manager.crashHandler;
                // A missing crash handler lets the write proceed; one whose handling flag is set
                // suppresses it.
                if (crashHandler == null || !crashHandler.handling.get()) {
                    ((LogStore) manager.store.target).touch((String) obj, j);
                }
        }
    }
}
