/*
 * A TaskBase built from an AppContext that adds a mutable pendingCount, which is zero until set.
 */
package app.analytics;

public final class PendingTask extends TaskBase {
    public int pendingCount;

    public PendingTask(AppContext appContext) {
        super(appContext);
    }
}
