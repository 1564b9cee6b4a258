/*
 * Joins parts with no separator and logs the result under the tag App at the priority the caller
 * gives.
 */
package logging;

import android.util.Log;

/** The app's debug log: log(parts, priority) writes the parts joined to android.util.Log. */
public final class AppLogger {
    public static void log(Object[] parts, int priority) {
        StringBuilder text = new StringBuilder();
        // A null part appends "null"; a null array throws.
        for (Object part : parts) {
            text.append(part);
        }
        Log.println(priority, "App", text.toString());
    }
}
