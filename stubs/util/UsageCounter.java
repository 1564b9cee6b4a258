// Stands for a launch counter: each call adds one to a count kept in preferences and returns it.
package util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UsageCounter {
    public static synchronized int incrementLaunchCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("usage_counter", Context.MODE_PRIVATE);
        int count = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", count).apply();
        return count;
    }
}
