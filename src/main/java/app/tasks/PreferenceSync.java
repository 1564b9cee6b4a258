/*
 * Calls refresh() on the PreferenceUpdater passed as target; any other target throws
 * ClassCastException when run.
 */
package app.tasks;

import preferences.PreferenceUpdater;

/** Lays a preference list out again after a change. */
public final class PreferenceSync implements Runnable {
    public final Object target;

    public PreferenceSync(Object target) { this.target = target; }

    @Override
    public final void run() {
                    ((PreferenceUpdater) target).refresh();
    }
}
