// Stand-in for the ad helper's debug log.
package logging;

import android.util.Log;

public final class Logger {
    public static void debug(Object message) {
        Log.d("Ads", String.valueOf(message));
    }

    public static void error(Object message) {
        Log.e("Ads", String.valueOf(message));
    }
}
