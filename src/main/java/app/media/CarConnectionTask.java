/*
 * Runs one of three actions on a CarConnectionMonitor, chosen by kind: stop listening for car
 * connection broadcasts, start listening and then refresh, or only refresh the connection state.
 */
package app.media;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import app.compat.ReceiverCompat;

public final class CarConnectionTask implements Runnable {

    public final int kind;
    public final CarConnectionMonitor host;

    public CarConnectionTask(CarConnectionMonitor host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // 0: unregister the receiver, 1: register it and refresh, otherwise just refresh.
    @Override
    public final void run() {
        CarConnectionMonitor monitor = this.host;
        switch (this.kind) {
            case 0:
                // Unregistering expects an earlier register; the platform throws
                // IllegalArgumentException for a receiver that was never registered.
                monitor.context.unregisterReceiver(monitor.receiver);
                break;
            case 1:
                monitor.getClass();
                IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                // From API 33 the receiver is registered through PlatformCompat with flag 4; older
                // versions go through ReceiverCompat with flag 2 and no permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    PlatformCompat.registerNotExportedReceiver(monitor.context, monitor.receiver, intentFilter);
                } else {
                    ReceiverCompat.register(monitor.context, monitor.receiver, intentFilter, null, 2);
                }
                monitor.refreshConnectionState();
                break;
            default:
                Uri uri = CarConnectionMonitor.CAR_CONNECTION_URI;
                monitor.refreshConnectionState();
        }
    }
}
