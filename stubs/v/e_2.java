// Stands for an ArrayMap (androidx.collection); hands on to java.util.LinkedHashMap.
package v;

import java.util.LinkedHashMap;

public final class e_2 extends LinkedHashMap<Object, Object> {
    public e_2(int capacity) {
        super(capacity);
    }
}
