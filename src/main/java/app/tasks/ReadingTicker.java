/*
 * A self-reposting 15-second loop on the player's handler. Each tick refreshes playback and may
 * ask once for the reminder permission. The loop keeps going only while PlayerActivity stays
 * resumed and not destroyed.
 */
package app.tasks;

import android.os.SystemClock;

import reminders.ReminderUtils;
import reminders.TimeUtils;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** The reader's 15 s tick, recording reading and prompting once. */
public final class ReadingTicker implements Runnable {
    public final Object target;

    public ReadingTicker(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PlayerActivity act = (PlayerActivity) target;
        // Reposts every 15000 ms only while the activity is resumed and not destroyed;
        // otherwise no repost happens and the loop stops.
        if (act.resumed && !act.destroyed) {
            act.refreshPlayback();
            // The reminder is shown at most once while listenedFlag stays true, and
            // only after pollMillis have passed since resumeTime.
            if (!act.listenedFlag
                    && SystemClock.elapsedRealtime()
                            - act.resumeTime
                        >= TimeUtils.pollMillis
                    && ReminderUtils.hasRecentUse(act)) {
                act.listenedFlag = true;
                // listenedFlag is set before the request, so later ticks skip this branch.
                act.requestReminderPermission(true);
            }
            // The same instance is reposted, so removing this Runnable from handler stops the
            // loop.
            act.handler.postDelayed(this, 15000);
        }
    }
}
