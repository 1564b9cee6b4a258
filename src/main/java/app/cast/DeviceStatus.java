/*
 * Carries a device's volume, mute flag, active input state, application metadata, display status,
 * level settings and volume increment across process boundaries. The seven values are set only by
 * the constructors and read through getters. writeToParcel stores them as tagged fields 2 to 8,
 * which DeviceStatusCreator reads back, and equals and hashCode use all seven.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import castmodel.AppMetadata;
import castmodel.LevelSettings;
import common.Hashing;
import parceling.BaseParcelable;
import parceling.ParcelWriter;

public final class DeviceStatus extends BaseParcelable {
  private double volume;
  private boolean muted;
  private int activeInputState;
  private AppMetadata applicationMetadata;
  private int displayStatus;
  private LevelSettings levelSettings;
  private double volumeIncrement;

  DeviceStatus(double volume, boolean muted, int activeInputState, AppMetadata applicationMetadata, int displayStatus, LevelSettings levelSettings, double volumeIncrement) {
    this.volume = volume;
    this.muted = muted;
    this.activeInputState = activeInputState;
    this.applicationMetadata = applicationMetadata;
    this.displayStatus = displayStatus;
    this.levelSettings = levelSettings;
    this.volumeIncrement = volumeIncrement;
  }

  public final int getActiveInputState() {
    return activeInputState;
  }

  public final int getDisplayStatus() {
    return displayStatus;
  }

  public final double getVolume() {
    return volume;
  }

  public final boolean isMuted() {
    return muted;
  }

  public final LevelSettings getLevelSettings() {
    return levelSettings;
  }

  public final double getVolumeIncrement() {
    return volumeIncrement;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    DeviceStatus deviceStatus;
    if (obj instanceof DeviceStatus) {
      deviceStatus = (DeviceStatus) obj;
    } else {
      return false;
    }

    // Double.compare treats NaN as equal to NaN, so two default instances with NaN volume compare
    // equal; it also tells 0.0 apart from -0.0, which == would not.
    if (Double.compare(volume, deviceStatus.volume) == 0 && muted == deviceStatus.muted &&
            activeInputState == deviceStatus.activeInputState &&
            CastHelper.areEqual(applicationMetadata, deviceStatus.applicationMetadata)
            && displayStatus == deviceStatus.displayStatus &&
            CastHelper.areEqual(levelSettings, deviceStatus.levelSettings) && Double.compare(volumeIncrement, deviceStatus.volumeIncrement) == 0) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same seven fields that equals compares, so equal statuses give equal hashes.
    return Hashing.hash(volume, muted, activeInputState, applicationMetadata, displayStatus, levelSettings, volumeIncrement);
  }

  public final AppMetadata getApplicationMetadata() {
    return applicationMetadata;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The position returned here is passed to finishObject, and the field ids 2 to 8 must stay in
    // step with the cases in DeviceStatusCreator.
    int dataPosition = ParcelWriter.beginObject(dest);
    ParcelWriter.writeDouble(dest, 2, this.volume);
    ParcelWriter.writeBoolean(dest, 3, this.muted);
    ParcelWriter.writeInt(dest, 4, this.activeInputState);
    ParcelWriter.writeParcelable(dest, 5, this.applicationMetadata, flags, false);
    ParcelWriter.writeInt(dest, 6, this.displayStatus);
    ParcelWriter.writeParcelable(dest, 7, this.levelSettings, flags, false);
    ParcelWriter.writeDouble(dest, 8, this.volumeIncrement);
    ParcelWriter.finishObject(dest, dataPosition);
  }

  public DeviceStatus() {
    // Unknown values are marked with NaN for doubles, -1 for ints and null for objects; an
    // instance read from a parcel that lacks those fields instead gets 0, false and null.
    this(Double.NaN, false, -1, null, -1, null, Double.NaN);
  }

  public static final Parcelable.Creator<DeviceStatus> CREATOR = new DeviceStatusCreator();
}
