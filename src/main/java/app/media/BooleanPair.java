/*
 * An immutable pair of flags compared by value, with a shared all-false instance and two field
 * keys for its entries.
 */
package app.media;

import app.common.Util;

import java.util.Objects;

public final class BooleanPair {

    public static final BooleanPair DEFAULT = new BooleanPair(false, false);

    public static final String FIELD_FIRST;

    public static final String FIELD_SECOND;

    public final boolean firstFlag;

    public final boolean secondFlag;

    static {
        String description = Util.DESCRIPTION;
        // The keys are the base-36 strings of 0 and 1, which are "0" and "1".
        FIELD_FIRST = Integer.toString(0, 36);
        FIELD_SECOND = Integer.toString(1, 36);
    }

    public BooleanPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanPair)) {
            return false;
        }
        BooleanPair other = (BooleanPair) obj;
        return this.firstFlag == other.firstFlag
                && this.secondFlag == other.secondFlag;
    }

    @Override
    public final int hashCode() {
        // Hashes both flags, so pairs that are equal under equals hash alike.
        return Objects.hash(this.firstFlag, this.secondFlag);
    }
}
