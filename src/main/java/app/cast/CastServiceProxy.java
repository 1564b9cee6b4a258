/*
 * Sends CastServiceCallback calls to a remote service through the IBinder given to its
 * package-private constructor; registerCallbacks packs a callback and a string array into one
 * parcel and sends it as transaction 5.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CastServiceProxy extends com.google.android.gms.internal.cast.t_2 implements CastServiceCallback {
  CastServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.internal.ICastService");
  }

  @Override
  public final void registerCallbacks(BundleCallback callback, String[] names) throws RemoteException {
    Parcel parcel = Y0();
    com.google.android.gms.internal.cast.w_2.c(parcel, callback);
    parcel.writeStringArray(names);
    Z3(5, parcel);
  }
}
