// Stand-in for a debug tracer: writes a value to the debug log.
package debug;

import android.util.Log;

public final class Inspector {
    public static void inspect(Object value) {
        Log.d("Inspector", String.valueOf(value));
    }
}
