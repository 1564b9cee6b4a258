// Stands for OkHttp's duration check for builder timeouts: seconds to milliseconds.
package app.netutil;

public final class TimeoutUtil {
    private TimeoutUtil() {
    }

    public static int fromSeconds(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        // Clamps large values; OkHttp throws instead.
        return (int) Math.min(Integer.MAX_VALUE, seconds * 1000L);
    }
}
