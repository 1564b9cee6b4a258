// Stands in for androidx.work.impl.WorkContinuationImpl: unique work with a policy.
package androidx.work.impl;

import java.util.List;

import androidx.work.ExistingWorkPolicy;
import androidx.work.impl.WorkManagerImpl;

public final class WorkContinuationImpl {
    private final WorkManagerImpl workManager;
    private final String name;
    private final ExistingWorkPolicy policy;
    private final List requests;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, ExistingWorkPolicy policy, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    /**
     * Nothing is returned, while the library returns an Operation that callers can wait on.
     */
    public void enqueue() {
        workManager.taskExecutor.serialTaskExecutor.execute(() -> workManager.enqueue(name, policy, requests));
    }
}
