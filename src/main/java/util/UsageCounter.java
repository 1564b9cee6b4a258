/*
 * Keeps the count under the key launches in the private preferences file usage_counter.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The launch counter: each call adds one to the count kept in preferences and returns it. */
public final class UsageCounter {
    public static synchronized int incrementLaunchCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("usage_counter", Context.MODE_PRIVATE);
        // The first call reads the default 0 and returns 1.
        int count = prefs.getInt("launches", 0) + 1;
        // apply writes to disk later, but the in-memory preferences update at once, so the next
        // call sees the new count; synchronized keeps two calls from reading the same value.
        prefs.edit().putInt("launches", count).apply();
        return count;
    }
}
