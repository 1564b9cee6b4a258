// Stands for the media session service's API 31 helper: instanceOfForegroundServiceStartNotAllowedException
// tells whether an exception is the system's refusal of a foreground start.
package androidx.media3.session;

import android.app.ForegroundServiceStartNotAllowedException;

public final class MediaSessionServiceApi31 {
    public static boolean instanceOfForegroundServiceStartNotAllowedException(IllegalStateException exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }
}
