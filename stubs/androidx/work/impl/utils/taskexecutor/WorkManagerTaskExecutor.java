// Stands in for androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor: its serial executor.
package androidx.work.impl.utils.taskexecutor;

import executor.SerialExecutor;

/**
 * The library's serial executor runs its tasks on a background thread.
 */
public final class WorkManagerTaskExecutor {
    /** It runs on the caller's thread, so a cancel and the enqueue after it keep their order. */
    public final SerialExecutor serialTaskExecutor = new SerialExecutor(Runnable::run);
}
