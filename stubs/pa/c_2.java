// Stand-in for Kotlin's String.uppercase() under its short name.
package pa;

import java.util.Locale;

public final class c_2 {
    public static String c(String value) {
        return value.toUpperCase(Locale.ROOT);
    }
}
