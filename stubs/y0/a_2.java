// Stands for the media engine's logger: i warns, f informs; both hand on to android.util.Log.
package y0;

import android.util.Log;

public final class a_2 {
    public static void i(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
