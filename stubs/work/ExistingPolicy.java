// Stands in for androidx.work.ExistingWorkPolicy (the code also calls it WorkPolicy).
package work;

public enum ExistingPolicy {
    REPLACE,
    APPEND_OR_REPLACE
}
