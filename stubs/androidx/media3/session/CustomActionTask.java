// Stands for the media notification's custom-action dispatch (no custom actions exist here).
package androidx.media3.session;

import android.os.Bundle;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaNotificationManager;
import androidx.media3.session.MediaController;

public final class CustomActionTask implements Runnable {
    public CustomActionTask(MediaNotificationManager manager, MediaSession session, String action, Bundle extras, MediaController controller) {
    }

    @Override
    public void run() {
    }
}
