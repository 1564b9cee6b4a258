/*
 * Player callback interface whose four methods all default to doing nothing, so implementers
 * override only the events they need.
 */
package app.playback;

import format.Metadata;

public interface PlayerListener {

    public static final NoOpPlayerListener NO_OP = new NoOpPlayerListener();

    default void onComplete() {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
