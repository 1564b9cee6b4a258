/*
 * Hook that takes a stack trace and returns a filtered array of its frames.
 */
package app.errors;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
