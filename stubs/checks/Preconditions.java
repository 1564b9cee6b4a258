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

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNullValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // The message omits the method name, which Kotlin's Intrinsics includes.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
