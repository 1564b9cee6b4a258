/*
 * Reports whether the device has a connected active network, read from the platform
 * ConnectivityManager through the owning AppContext's Context.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker extends ServiceBase {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public NetworkChecker(AppContext appContext) {
        super(appContext);
    }

    @Override // app.analytics.ServiceBase
    public final boolean onInitialize() {
        return false;
    }

    public final boolean isNetworkConnected() {
        // requireInit runs before any system service lookup.
        requireInit();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((AppContext) this.appContext).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        // A missing ConnectivityManager, or a SecurityException from the lookup, leaves
        // networkInfo null. The method then returns false rather than failing.
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
