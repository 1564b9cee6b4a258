// Stand-in for Kotlin's listOf(element) under its short name (util.Lists.listOf).
package y9;

import java.util.List;

public final class k_2 {
    public static <T> List<T> a(T element) {
        return util.Lists.listOf(element);
    }
}
