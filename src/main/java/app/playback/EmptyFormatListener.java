/*
 * Implements FormatListener by discarding every format change, for callers that need a listener
 * but no reaction.
 */
package app.playback;

import android.media.MediaFormat;

import format.MediaFormat2;

public final class EmptyFormatListener implements FormatListener {
    @Override
    public final void onFormatChanged(long j, long j2, MediaFormat2 format, MediaFormat mediaFormat) {
    }
}
