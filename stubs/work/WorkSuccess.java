// Stands in for androidx.work.ListenableWorker.Result.Success.
package work;

/**
 * Carries no output data, unlike androidx's Success.
 */
public final class WorkSuccess extends WorkResult {
}
