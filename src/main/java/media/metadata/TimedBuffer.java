/*
 * Decoder input buffer that also carries a timestamp in microseconds, which callers set on the
 * public timestampUs field.
 */
package media.metadata;

import decoder.InputBuffer;

public final class TimedBuffer extends InputBuffer {

    public long timestampUs;

    public TimedBuffer( int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
