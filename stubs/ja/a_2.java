// Stand-in for Kotlin's roundToLong under its short name.
package ja;

public final class a_2 {
    public static long a(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
