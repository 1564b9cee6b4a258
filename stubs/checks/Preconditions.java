// Stands in for kotlin.jvm.internal.Intrinsics (null checks).
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
