// Stand-in for the billing screen's debug log.
package logging;

import android.util.Log;

import java.util.Arrays;

public final class DebugLog {
    public static void log(Object[] values, int level) {
        Log.d("Billing", Arrays.toString(values));
    }

    public static void logResult(Object result) {
        Log.d("Billing", String.valueOf(result));
    }
}
