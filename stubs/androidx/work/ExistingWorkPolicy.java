// Stands in for androidx.work.ExistingWorkPolicy (the code also calls it WorkPolicy).
package androidx.work;

/**
 * Only two policies, while the library also has KEEP and APPEND.
 */
public enum ExistingWorkPolicy {
    REPLACE,
    APPEND_OR_REPLACE
}
