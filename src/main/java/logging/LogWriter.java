/*
 * Joins parts with no separator and passes the line to Log.println under the tag LogWriter at the
 * given priority.
 */
package logging;

import android.util.Log;

/** Writes the given parts as one line to the Android log at the given priority. */
public class LogWriter {
    public static void write(Object[] parts, int priority) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) line.append(part);
        Log.println(priority, "LogWriter", line.toString());
    }
}
