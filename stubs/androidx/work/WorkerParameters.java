// Stands in for androidx.work.WorkerParameters: what the in-process WorkManager stand-in hands a worker.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;

    public WorkerParameters(UUID id) {
        this.id = id;
    }
}
