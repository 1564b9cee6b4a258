// Stands for androidx.startup's AppInitializer: there are no components to start here.
package startup;

import android.content.Context;

public final class AppInitializer {
    /**
     * The body is empty and runs no Initializer, whereas androidx.startup starts the initializers
     * declared in the app manifest.
     */
    public static void initialize(Context context) {
    }
}
