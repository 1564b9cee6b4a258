// Stand-in for Firebase remote config's component: a() = the default FirebaseRemoteConfig.
package q5;

import android.content.Context;

public final class i_2 {
    private final b_2 config;

    public i_2(Context context) {
        config = new b_2(context);
    }

    public b_2 a() {
        return config;
    }
}
