/*
 * Checked exception that wraps a cause and carries the MediaFormat2 supplied with it, for handlers
 * to inspect.
 */
package app.playback;

import format.MediaFormat2;

public final class PlaybackException extends Exception {
    public final MediaFormat2 format;

    public PlaybackException(Exception e, MediaFormat2 mediaFormat2) {
        super(e);
        this.format = mediaFormat2;
    }
}
