// Stands in for androidx.work.impl.WorkContinuationImpl: unique work with a policy.
package workimpl;

import java.util.List;

import work.ExistingPolicy;

public final class WorkContinuation {
    private final WorkManagerController workManager;
    private final String name;
    private final ExistingPolicy policy;
    private final List requests;

    public WorkContinuation(WorkManagerController workManager, String name, ExistingPolicy policy, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        workManager.taskExecutor.first.execute(() -> workManager.enqueue(name, policy, requests));
    }
}
