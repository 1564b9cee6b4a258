/*
 * Thin wrappers that write String.valueOf(message) under the tag Ads, at debug level or at error
 * level.
 */
package logging;

import android.util.Log;

/** The ad helper's debug log, under the tag "Ads". */
public final class Logger {
    public static void debug(Object message) {
        Log.d("Ads", String.valueOf(message));
    }

    public static void error(Object message) {
        Log.e("Ads", String.valueOf(message));
    }
}
