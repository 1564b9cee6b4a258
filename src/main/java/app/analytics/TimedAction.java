/*
 * Carries a target and a long to be run later, with kind choosing which call receives the long.
 * Kind 0 passes it to onScheduledTime, and kind 1 to A0 on the target's C field together with
 * true. Any other kind fetches the host's event uploader, checks it is ready, passes the long to
 * onElapsedTime and then clears the scheduler's G field.
 */
package app.analytics;

import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.measurement.t4_2;

import java.util.Objects;

public final class TimedAction implements Runnable {
  public final int kind;
  public final Object target;
  public final long delay;

    public TimedAction(EventUploader service, long currentTimeMillis) {
        kind = 0;
        this.delay = currentTimeMillis;
        this.target = Objects.requireNonNull(service);
    }

    /**
     * Unlike the other two constructors, this one does not null-check its target, so a null fails
     * only when run() executes.
     */
    public TimedAction(lh listener, long duration) {
        kind = 1;
        this.target = listener;
        this.delay = duration;
    }
    public TimedAction(t4_2 uploader, long duration) {
        kind = 2;
        this.delay = duration;
        this.target = Objects.requireNonNull(uploader);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((EventUploader) target).onScheduledTime(delay);
                break;
            case 1:
                ((lh) target).C.A0(true, this.delay);
                return;
            default:
                t4_2 scheduler = (t4_2) this.target;
                EventUploader eventUploader = ((AppContext) scheduler.C).eventUploader;
                AppContext.checkReady(eventUploader);
                eventUploader.onElapsedTime(this.delay);
                // Cleared only after onElapsedTime returns; if that call throws, G keeps its
                // value.
                scheduler.G = null;
                break;
        }
    }
}
