/*
 * Keeps a cached flag for whether a car app connection is active, read from the CarConnectionState
 * column of a content provider, and calls the listener when that flag flips. The constructor
 * submits a first CarConnectionTask to a private executor. Its MultiReceiver of kind 0 submits
 * another task to the same executor for each broadcast it gets, so these tasks run on that
 * executor rather than on the constructing or receiving thread.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.common.Log2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Tracks the car connection state by querying the car app connection provider on a background executor
// and notifies the listener when the state changes.
public final class CarConnectionMonitor {

    /**
     * Uri queried for the car connection state.
     */
    public static final Uri CAR_CONNECTION_URI = Uri.parse("content://androidx.car.app.connection");

    public final Context context;
    public final ConnectionListener listener;
    public final Executor executor;
    public final MultiReceiver receiver;
    public final AtomicBoolean connected;
    /**
     * While set, a refresh still records the new state but skips the listener call.
     */
    public final AtomicBoolean inFlight;

    public CarConnectionMonitor(Context context, ConnectionListener listener) {
        // The application context outlives any caller's context, so the monitor can hold it for as
        // long as it runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.executor = Log2.newExecutor();
        this.receiver = new MultiReceiver(0, this);
        this.connected = new AtomicBoolean();
        this.inFlight = new AtomicBoolean();
        executor.execute(new CarConnectionTask(this, 1));
    }

    public final void refreshConnectionState() {
        boolean wasConnected = connected.get();
        boolean isConnected = false;
        try {
            boolean queried = false;
            // A null cursor, a missing column, an empty result or any exception all leave the
            // state false; only the first row is read, and any nonzero value counts as connected.
            try (Cursor cursor = context.getContentResolver().query(CAR_CONNECTION_URI, new String[]{"CarConnectionState"}, null, null, null)) {
                if (cursor != null) {
                    int column = cursor.getColumnIndex("CarConnectionState");
                    if (column != -1 && cursor.moveToNext()) {
                        queried = cursor.getInt(column) != 0;
                    }
                }
            }
            isConnected = queried;
        } catch (Exception ignored) {
        }
        connected.set(isConnected);
        // Example: the stored value is false and the provider returns 1, so the flag becomes true
        // and the listener runs once; a later refresh that reads 1 again changes nothing and stays
        // silent.
        if (wasConnected != isConnected && !inFlight.get()) {
            listener.run();
        }
    }
}
