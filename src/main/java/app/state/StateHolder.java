/*
 * Keeps the given callback and an initially empty cache map; the context argument is not stored.
 */
package app.state;

import android.content.Context;

import callbacks.StateCallback;

import java.util.HashMap;

public final class StateHolder {
    public final HashMap cache;
    public final StateCallback callback;

    public StateHolder(Context context, StateCallback callback) {
        this.callback = callback;
        cache = new HashMap<>();
    }
}
