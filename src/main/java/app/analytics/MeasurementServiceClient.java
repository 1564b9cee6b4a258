/*
 * Binds to the measurement service through the p3.e_2 base by supplying the interface descriptor,
 * the start action and a factory that turns the returned binder into a service handle.
 */
package app.analytics;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends p3.e_2 {
    public MeasurementServiceClient(Context context, Looper looper, int serviceId, p3.b_2 callbacks, p3.c_2 failureListener) {
        super(context, looper, serviceId, callbacks, failureListener);
    }

    @Override // p3.e_2
    public final int e() {
        return 12451000;
    }

    @Override // p3.e_2
    public final IInterface o(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // When the service lives in this process, the local object is returned directly. Otherwise
        // calls go through a MeasurementServiceProxy wrapping the binder.
        if (queryLocalInterface instanceof MeasurementService) {
            return (MeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override // p3.e_2
    public final String u() {
        // This is the same descriptor string that o passes to queryLocalInterface.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override // p3.e_2
    public final String v() {
        return "com.google.android.gms.measurement.START";
    }
}
