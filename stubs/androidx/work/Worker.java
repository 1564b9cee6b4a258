// Stands in for androidx.work.Worker: a unit of background work run by androidx.work.impl.WorkManagerImpl.
package androidx.work;

import android.content.Context;

import java.util.UUID;

import work.WorkResult;

public abstract class Worker {
    private final Context context;
    private final WorkerParameters params;
    private volatile boolean stopped;

    public Worker(Context context, WorkerParameters params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final UUID getId() {
        return params.id;
    }

    public final boolean isStopped() {
        return stopped;
    }

    /** Called by the work manager stand-in when the work is replaced or cancelled. */
    public final void stop() {
        // Only the flag is set, while the library also calls onStopped, which this class lacks.
        stopped = true;
    }

    public abstract WorkResult doWork();
}
