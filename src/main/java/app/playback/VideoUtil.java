/*
 * Video helpers: isHdrSupported checks the default display for one HDR type, findStartCode scans a
 * buffer for a three-byte start code, and patchUnits edits units split by NalParser in place.
 * patchUnits reads through read-only views and writes single bytes into the caller's buffer at
 * absolute indexes, so that buffer's position and limit stay unchanged.
 */
package app.playback;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import checks.Assertions;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import nal.NalParser;
import nal.NalUnit;

public abstract class VideoUtil {

    /**
     * Six-byte prefix that, when z is set, exempts a unit from patching in patchUnits.
     */
    public static final byte[] PAYLOAD_PREFIX = {-75, 0, 60, 0, 1, 4};

    public static boolean isHdrSupported(Context context) {
        Display display;
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        if (displayManager != null) {
            // Display id 0 is Display.DEFAULT_DISPLAY; a missing DisplayManager or display gives
            // false.
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display == null || !display.isHdr()) {
            return false;
        }
        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
        if (hdrCapabilities == null) {
            return false;
        }
        for (int i : hdrCapabilities.getSupportedHdrTypes()) {
            // Only type 1, Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION, counts; a display
            // offering only other HDR types returns false.
            if (i == 1) {
                return true;
            }
        }
        return false;
    }

    /* Returns the position of the first 0x00 0x00 0x01 start code in [i, end), or end if there is none. */
    public static int findStartCode(ByteBuffer byteBuffer, int i, int end) {
        int zeros = 0;
        while (i < end) {
            int current = byteBuffer.get(i) & 255;
            // zeros counts the current run of zero bytes. For 00 00 00 01 at positions 0 to 3, the
            // 1 is seen with zeros at 3 and position 1 is returned, the start of the last three
            // bytes.
            if (zeros >= 2 && current == 1) {
                return i - 2;
            }
            if (current == 0) {
                zeros++;
            } else {
                zeros = 0;
            }
            i++;
        }
        return end;
    }

    /* Rewrites the first byte of type-5 units with header type 4 to 31, unless z is set and the payload starts with PAYLOAD_PREFIX. */
    public static void patchUnits(ByteBuffer byteBuffer, boolean z) {
        // Units are split from a read-only view, so parsing leaves byteBuffer's position alone;
        // writes go to byteBuffer at each unit's data.position().
        for (NalUnit next : (ArrayList<NalUnit>) NalParser.splitNalUnits(byteBuffer.asReadOnlyBuffer())) {
            int type = next.type;
            ByteBuffer data = next.data;
            if (type == 5) {
                byte matches = 0;
                if (type == 5) {
                    matches = 1;
                }
                // A BufferUnderflowException while reading the header or prefix is caught, leaving
                // that unit as it was.
                try {
                    Assertions.checkState(matches != 0);
                    ByteBuffer asReadOnlyBuffer = data.asReadOnlyBuffer();
                    if (NalParser.readHeaderType(asReadOnlyBuffer) == 4) {
                        // With z clear, or with fewer than 6 bytes left after the header, the byte
                        // is rewritten without comparing.
                        if (!z || asReadOnlyBuffer.remaining() < 6) {
                            byteBuffer.put(data.position(), (byte) 31);
                        } else {
                            int position = asReadOnlyBuffer.position();
                            byte[] prefix = PAYLOAD_PREFIX;
                            int index = 0;
                            while (true) {
                                // If all six bytes match, the unit stays unchanged; the first
                                // mismatch rewrites it and stops the loop.
                                if (index >= 6) {
                                    break;
                                } else if (asReadOnlyBuffer.get(position + index) != prefix[index]) {
                                    byteBuffer.put(data.position(), (byte) 31);
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                    }
                } catch (BufferUnderflowException unused) {
                }
            }
        }
    }
}
