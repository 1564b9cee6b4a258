// Stand-in for Kotlin's Intrinsics under its short name: a = areEqual, b = checkNotNull.
package ia;

public final class g_2 {
    public static boolean a(Object first, Object second) {
        return checks.Preconditions.areEqual(first, second);
    }

    public static void b(Object value) {
        W5.h_2.b(value);
    }
}
