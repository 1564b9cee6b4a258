// Stands for the media session's API 31 helper: s tells whether an exception is the system's
// refusal of a foreground start.
package A0;

import android.app.ForegroundServiceStartNotAllowedException;

public final class d_2 {
    public static boolean s(IllegalStateException exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }
}
