// Stand-in for remote config's ConfigContainer: a set of key/value strings; c() gives them.
package r5;

import java.util.Map;

public final class b_2 {
    public final Map<String, String> values;

    public b_2(Map<String, String> values) {
        this.values = values;
    }

    public Map<String, String> c() {
        return values;
    }
}
