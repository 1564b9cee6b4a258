package startup;

import android.content.Context;

// Stands for androidx.startup's AppInitializer: there are no components to start here.
public final class AppInitializer {
    public static void initialize(Context context) {
    }
}
