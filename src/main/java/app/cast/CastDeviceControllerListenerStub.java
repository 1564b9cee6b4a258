/*
 * Receives binder transactions for the cast device controller listener and turns each into a call
 * on the matching CastDeviceCallback method. Y0 reads the transaction's arguments from the
 * incoming parcel and passes them on, writing nothing to the reply parcel.
 */
package app.cast;

import android.os.Parcel;
import android.os.RemoteException;

import castmodel.AppMetadata;

public abstract class CastDeviceControllerListenerStub extends com.google.android.gms.internal.cast.a_2 implements CastDeviceCallback {

  public CastDeviceControllerListenerStub() {
    super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
  }

  // Dispatches incoming binder transactions to the matching callback.
  @Override
  protected final boolean Y0(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    // The transaction code i picks the callback, and each case reads its arguments in the order
    // the sender wrote them, since Java evaluates call arguments left to right.
    switch (i) {
      case 1:
        onRequestFailed(parcel.readInt());
        break;
      case 2:
        // Reads the metadata, then two strings, then one more value; swapping the two readString
        // calls would swap those two arguments.
        onApplicationConnected(com.google.android.gms.internal.cast.w_2.b(parcel, AppMetadata.CREATOR), parcel.readString(),
                parcel.readString(), com.google.android.gms.internal.cast.w_2.e(parcel));
        break;
      case 3:
        onErrorCode(parcel.readInt());
        break;
      case 4:
        onVolumeUpdated(parcel.readString(), parcel.readDouble(), com.google.android.gms.internal.cast.w_2.e(parcel));
        break;
      case 5:
        onStringResult(parcel.readString(), parcel.readString());
        break;
      case 6:
        onMessageReceived(parcel.readString(), parcel.createByteArray());
        break;
      case 7:
        onApplicationStopped(parcel.readInt());
        break;
      case 8:
        onMuteChanged(parcel.readInt());
        break;
      case 9:
        onApplicationDisconnected(parcel.readInt());
        break;
      case 10:
        onRequestResult(parcel.readString(), parcel.readLong(), parcel.readInt());
        break;
      case 11:
        onRequestCompleted(parcel.readString(), parcel.readLong());
        break;
      case 12:
        onMessageParcel(com.google.android.gms.internal.cast.w_2.b(parcel, MessageParcel.CREATOR));
        break;
      case 13:
        onApplicationStatusUpdated(com.google.android.gms.internal.cast.w_2.b(parcel, DeviceStatus.CREATOR));
        break;
      case 14:
        onStatusCode(parcel.readInt());
        break;
      case 15:
        onStandbyChanged(parcel.readInt());
        break;
      // An unknown code returns false, so the transaction is reported as not handled, while every
      // listed code returns true.
      default:
        return false;
    }
    return true;
  }
}
