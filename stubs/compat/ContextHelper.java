// Stands in for androidx.core.content.ContextCompat: hands on to the platform Context.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // Flags pass straight through; ContextCompat adapts them for older platform levels.
        return context.registerReceiver(receiver, filter, permission, null, flags);
    }
}
