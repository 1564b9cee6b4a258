// Stands for a logging helper: writes the given parts as one line to the Android log at the given priority.
package logging;

import android.util.Log;

public class LogWriter {
    public static void write(Object[] parts, int priority) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) line.append(part);
        Log.println(priority, "LogWriter", line.toString());
    }
}
