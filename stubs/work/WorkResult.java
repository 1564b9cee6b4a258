// Stands in for androidx.work.ListenableWorker.Result.
package work;

public abstract class WorkResult {
}
