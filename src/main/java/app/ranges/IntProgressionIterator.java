/*
 * Read-only iterator over first, first+step, first+2*step and so on, stopping once it has returned
 * end.
 */
package app.ranges;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, MappedMarker {
    public final int step;
    public final int end;
    public boolean more;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = true;
        // Empty when a positive step starts past last, or when a zero or negative step starts
        // below last.
        if (step <= 0 ? first < last : first > last) {
            notEmpty = false;
        }
        this.more = notEmpty;
        // An empty iterator parks nextValue on last, so next() reaches the end check with more
        // false and throws.
        this.nextValue = !notEmpty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.more;
    }

    @Override
    public final Object next() {
        int value = this.nextValue;
        // Iteration stops only on an exact match with end: 1..5 step 2 returns 1, 3 and 5, so end
        // must be a value the step lands on.
        if (value == this.end) {
            if (!this.more) {
                throw new NoSuchElementException();
            }
            this.more = false;
        } else {
            this.nextValue = this.step + value;
        }
        return Integer.valueOf(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
