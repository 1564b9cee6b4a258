/*
 * Client connection to a remote cast service. It passes its context, looper, options and callbacks
 * to the base class, and supplies the strings and the binder conversion that the base class uses
 * to bind to and talk to the service.
 */
package app.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CastClient extends com.google.android.gms.common.internal.d_2 {

    public CastClient(Context context, Looper looper, f5.b_2 connectionOptions, d5.f_2.a_2 connectionCallbacks,
                      d5.f_2.b_2 connectionCallbackFailedListener) {
        super(context, looper, 161, connectionOptions, connectionCallbacks,
                connectionCallbackFailedListener);
    }

    /**
     * Interface descriptor; q queries the binder for a local implementation with this same string.
     */
    @Override
    protected final String D() {
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final IInterface q(IBinder iBinder) {
        // With no binder there is nothing to wrap, so null is returned.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder
                .queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        // An implementation living in the same process is used directly; otherwise calls go
        // through a CastServiceProxy that wraps the binder.
        if (queryLocalInterface instanceof CastServiceCallback) {
            return (CastServiceCallback) queryLocalInterface;
        } else {
            return new CastServiceProxy(iBinder);
        }
    }

    @Override
    public final int j() {
        return 12451000;
    }

    @Override
    public final c5.b_2[] t() {
        return x4.j_2.f;
    }
}
