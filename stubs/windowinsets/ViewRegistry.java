// Stands for androidx's ViewCompat view-tag registry (a weak map of views the compat layer tracks).
package windowinsets;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
