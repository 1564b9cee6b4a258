/*
 * Static wrappers over android.util.Log that turn each argument into text with String.valueOf, so
 * null prints as "null".
 */
package logging;

import android.util.Log;

/** The app's debug log: each call writes its value under the tag "AppLog". */
public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    /**
     * Debug level with an "event " prefix: logEvent(3) logs "event 3".
     */
    public static void logEvent(int value) {
        Log.d(TAG, "event " + value);
    }

    public static void info(Object value) {
        Log.i(TAG, String.valueOf(value));
    }

    public static void trace(Object value) {
        Log.v(TAG, String.valueOf(value));
    }

    public static void error(Object value) {
        Log.e(TAG, String.valueOf(value));
    }
}
