// Stands for the media notification's custom-action dispatch (no custom actions exist here).
package androidx.media3.session;

import android.os.Bundle;

public final class CustomActionTask implements Runnable {
    public CustomActionTask(MediaNotificationManager manager, MediaSession session, String action, Bundle extras, MediaController controller) {
    }

    @Override
    public void run() {
    }
}
