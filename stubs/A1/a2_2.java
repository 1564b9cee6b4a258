// Stands for the media session's controller helper: i releases a controller (nothing to free here).
package A1;

import androidx.media3.session.IMediaController;

public final class a2_2 {
    public static void i(IMediaController controller) {
    }
}
