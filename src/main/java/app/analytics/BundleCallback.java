/*
 * Declares the binder interface through which a batch of bundles is handed to a callback.
 */
package app.analytics;

import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void deliverBundle(BundleBatch bundleBatch) throws RemoteException;
}
