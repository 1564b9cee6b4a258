// Stand-in for the mobile ads SDK's client log.
package W2;

import android.util.Log;

public final class k {
    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
