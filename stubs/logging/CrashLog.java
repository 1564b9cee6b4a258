// Stands for the crash reporter's log(String): the message goes to the Android log.
package logging;

import android.util.Log;

public class CrashLog {
    public static void log(String message) {
        Log.i("CrashLog", message);
    }
}
