// Stands in for androidx.work.impl.model.WorkSpec: the worker class and its initial delay.
package androidx.work.impl.model;

public final class WorkSpec {
    public final String workerClassName;
    public long initialDelay;

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
