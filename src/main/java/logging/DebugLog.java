/*
 * Writes under the tag Billing at debug level; log ignores level and prints values in
 * Arrays.toString form, such as [a, b].
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/** The billing screen's debug log, under the tag "Billing". */
public final class DebugLog {
    public static void log(Object[] values, int level) {
        Log.d("Billing", Arrays.toString(values));
    }

    public static void logResult(Object result) {
        Log.d("Billing", String.valueOf(result));
    }
}
