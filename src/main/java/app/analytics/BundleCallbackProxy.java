/*
 * Client-side stub for BundleCallback. deliverBundle builds a request parcel with the inherited
 * newRequestByType, writes the batch into it and passes it to transactOnewayDirect. No reply
 * parcel is read back, so the method returns nothing and decodes no result.
 */
package app.analytics;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

import com.google.android.gms.internal.measurement.f3;

public final class BundleCallbackProxy extends BinderProxy implements BundleCallback {
    @Override
    public final void deliverBundle(BundleBatch bundleBatch) throws RemoteException {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, bundleBatch);
        transactOnewayDirect(newRequestByType);
    }

    /**
     * The binder, descriptor and type are forwarded unchanged to BinderProxy.
     */
    public BundleCallbackProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
