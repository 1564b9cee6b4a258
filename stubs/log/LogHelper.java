// Stand-in for a debug logger (KLog-like): print writes an object to the debug log.
package log;

import android.util.Log;

public final class LogHelper {
    public static void print(Object value) {
        Log.d("LogHelper", String.valueOf(value));
    }
}
