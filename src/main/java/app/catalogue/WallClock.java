/*
 * Supplies the current wall-clock time in milliseconds from System.currentTimeMillis through the
 * LongSupplier interface.
 */
package app.catalogue;

import java.util.function.LongSupplier;

/**
 * Wall-clock milliseconds, handed to the cache as its clock.
 */
public final class WallClock implements LongSupplier {
    @Override
    public final long getAsLong() {
        return System.currentTimeMillis();
    }
}
