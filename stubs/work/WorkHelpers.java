// Stands in for kotlin.collections.CollectionsKt.listOf as WorkManager's code calls it.
package work;

import java.util.Collections;
import java.util.List;

public final class WorkHelpers {
    private WorkHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
