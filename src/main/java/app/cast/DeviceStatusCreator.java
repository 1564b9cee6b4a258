/*
 * Rebuilds a DeviceStatus from a parcel. It reads an object header that gives the end position,
 * then loops over tagged fields until the parcel reaches that position, storing ids 2 to 8 into
 * locals and passing any other id to skipField.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import castmodel.AppMetadata;
import castmodel.LevelSettings;
import parceling.ParcelReader;

public final class DeviceStatusCreator implements Parcelable.Creator<DeviceStatus> {
  @Override
  public final DeviceStatus createFromParcel(Parcel parcel) {
    int reader = ParcelReader.readObjectHeader(parcel);
    // These defaults are kept for any field the parcel does not contain; for example, a parcel
    // holding only field 2 yields that volume, with muted false and both objects null.
    double volume = 0;
    double volumeIncrement = 0;
    boolean muted = false;
    int inputState = 0;
    AppMetadata applicationMetadata = null;
    LevelSettings levelSettings = null;
    int displayStatus = 0;
    while (parcel.dataPosition() < reader) {
      int value = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(value)) {
        case 2:
          volume = ParcelReader.readDouble(parcel, value);
          break;
        case 3:
          muted = ParcelReader.readBoolean(parcel, value);
          break;
        case 4:
          inputState = ParcelReader.readInt(parcel, value);
          break;
        case 5:
          applicationMetadata = ParcelReader.createParcelable(parcel, value, AppMetadata.CREATOR);
          break;
        case 6:
          displayStatus = ParcelReader.readInt(parcel, value);
          break;
        case 7:
          levelSettings = ParcelReader.createParcelable(parcel, value, LevelSettings.CREATOR);
          break;
        case 8:
          volumeIncrement = ParcelReader.readDouble(parcel, value);
          break;
        default:
          ParcelReader.skipField(parcel, value);
      }
    }
    ParcelReader.ensureAtEnd(parcel, reader);
    // The constructor is called once, after all fields are read, so the order of fields in the
    // parcel does not matter.
    return new DeviceStatus(volume, muted, inputState, applicationMetadata, displayStatus, levelSettings, volumeIncrement);
  }

  @Override
  public final DeviceStatus[] newArray(int size) {
    return new DeviceStatus[size];
  }
}
