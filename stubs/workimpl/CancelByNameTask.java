// Stands in for androidx.work.impl.utils.CancelWorkRunnable.forName.
package workimpl;

public final class CancelByNameTask implements Runnable {
    private final WorkManagerController workManager;
    private final String name;

    public CancelByNameTask(WorkManagerController workManager, String name) {
        this.workManager = workManager;
        this.name = name;
    }

    @Override
    public void run() {
        workManager.cancel(name);
    }
}
