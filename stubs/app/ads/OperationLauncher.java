// Stands in for androidx.work.OperationKt.launchOperation: runs a WorkManager operation on its executor.
package app.ads;

import java.util.concurrent.Executor;

public final class OperationLauncher {
    private OperationLauncher() {
    }

    public static void launch(Object tracer, String label, Executor executor, Runnable operation) {
        // Nothing is returned, while the library returns an Operation that reports success or
        // failure.
        executor.execute(operation);
    }
}
