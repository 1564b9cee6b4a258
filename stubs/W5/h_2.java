// Stand-in for Kotlin's checkNotNull: b(value) throws on null.
package W5;

public final class h_2 {
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
