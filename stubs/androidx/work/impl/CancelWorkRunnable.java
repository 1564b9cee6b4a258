// Stands in for androidx.work.impl.utils.CancelWorkRunnable.forName.
package androidx.work.impl;


import androidx.work.impl.WorkManagerImpl;
public final class CancelWorkRunnable implements Runnable {
    private final WorkManagerImpl workManager;
    private final String name;

    public CancelWorkRunnable(WorkManagerImpl workManager, String name) {
        this.workManager = workManager;
        this.name = name;
    }

    @Override
    public void run() {
        workManager.cancel(name);
    }
}
