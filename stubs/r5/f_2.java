// Stand-in for remote config's ConfigGetParameterHandler: c = active values, d = defaults; b(container, key) reads one,
// a(key, container) tells the listeners an active value was used, c(key, type) logs a missing value.
package r5;

import android.util.Log;

import java.util.HashMap;

public final class f_2 {
    public b_2 c = new b_2(new HashMap<>());
    public final b_2 d = new b_2(new HashMap<>());

    public static String b(b_2 container, String key) {
        return container == null ? null : container.values.get(key);
    }

    public void a(String key, Object values) {
    }

    public static void c(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
