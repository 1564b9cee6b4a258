// Stand-in for a one-element list factory (Kotlin's listOf).
package util;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
