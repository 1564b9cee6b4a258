/*
 * Schedules postTask to run once after a delay on a handler bound to the main looper, which all
 * instances share. schedule cancels any pending post before posting again, and scheduledAtMillis
 * stays nonzero from scheduling until cancel resets it. Subclasses supply onFire.
 */
package app.analytics;

import android.os.Handler;

import binder.DispatcherHandler;

import com.google.android.gms.internal.ads.wD;

import preconditions.Checks;

public abstract class DelayedPoster {
    public volatile long scheduledAtMillis;
    public final wD postTask;
    public static volatile DispatcherHandler handler;
    public final AppMeasurementContext owner;

    public DelayedPoster(AppMeasurementContext appMeasurementContext) {
        Checks.checkNotNull(appMeasurementContext);
        this.owner = appMeasurementContext;
        this.postTask = new wD(this, appMeasurementContext);
    }

    public abstract void onFire();

    public final void schedule(long delayMs) {
        cancel(); // cancel any pending executions
        // A negative delay leaves only the cancel done, so nothing is pending and isScheduled
        // returns false.
        if (delayMs >= 0) {
            AppMeasurementContext measurementContext = this.owner;
            measurementContext.getClock().getClass();
            this.scheduledAtMillis = System.currentTimeMillis(); // schedule from this moment
            if (!getHandler().postDelayed(this.postTask, delayMs)) { // schedule execution
                measurementContext.getLogger().error.log(delayMs, "Failed to schedule delayed post. time");
            }
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAtMillis != 0;
    }

    public final void cancel() {
        this.scheduledAtMillis = 0;
        getHandler().removeCallbacks(this.postTask); // cancel all pending executions
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // The volatile static field lets the unlocked first check return a handler made by another
        // thread, and rechecking under the class lock keeps two threads from both creating one.
        synchronized (DelayedPoster.class) {
            if (handler == null) {
                handler = new DispatcherHandler(this.owner.getContext().getMainLooper(), 6); // bind to main thread
            }
            DispatcherHandler current = handler;
            return current;
        }
    }
}
