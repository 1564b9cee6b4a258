/*
 * Calls onStart for kind 0 and onStop for any other kind, on the callbacks of the ListenerHolder
 * stored in holder.secondary.
 */
package app.playback;

import app.util.MultiTypeHolder;

public final class ListenerRunnable implements Runnable {

    public final int kind;
    public final MultiTypeHolder holder;

    public ListenerRunnable(MultiTypeHolder multiTypeHolder, int i) {
        this.kind = i;
        this.holder = multiTypeHolder;
    }

    @Override
    public final void run() {
        // holder.secondary must be a ListenerHolder when run is called, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((ListenerHolder) this.holder.secondary).callbacks.onStart();
                return;
            default:
                ((ListenerHolder) this.holder.secondary).callbacks.onStop();
                return;
        }
    }
}
