/*
 * Receiving side of a binder callback that turns incoming transactions into onBundle calls.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends com.google.android.gms.internal.cast.a_2 implements BundleCallback {

    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    /**
     * Only transaction code 1 is handled: a Bundle is read from data and passed to onBundle, and
     * true is returned. Any other code returns false so the base class decides what happens to it.
     */
    @Override
    protected final boolean Y0(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (what == 1) {
            Bundle bundle = (Bundle) com.google.android.gms.internal.cast.w_2.b(data, Bundle.CREATOR);
            onBundle(bundle);
            return true;
        }
        return false;
    }
}
