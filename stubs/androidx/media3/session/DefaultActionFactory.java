// Stands for the media notification's action factory: media-button PendingIntents to the service.
package androidx.media3.session;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

public final class DefaultActionFactory {
    public final Service service;

    public DefaultActionFactory(Service service) {
        this.service = service;
    }

    public PendingIntent mediaButton(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(service, service.getClass()))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Always getService, unlike media3, which starts play as a foreground service.
        return PendingIntent.getService(service, keyCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
