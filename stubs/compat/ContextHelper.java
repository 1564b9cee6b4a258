// Stands in for androidx.core.content.ContextCompat: hands on to the platform Context.
package compat;

import android.content.Context;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
