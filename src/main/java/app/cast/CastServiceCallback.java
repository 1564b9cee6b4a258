/*
 * Binder interface with one call that passes a BundleCallback and a string array to the service.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

public interface CastServiceCallback extends IInterface {

    void registerCallbacks(BundleCallback callback, String[] whitelistedNamespaces) throws RemoteException;
}
