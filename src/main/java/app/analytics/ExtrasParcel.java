/*
 * Wraps a Bundle so it can be written to a Parcel as field 1 inside an object header, with CREATOR
 * as its Parcelable.Creator.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.mediasession.IndexedCreator;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class ExtrasParcel extends ParcelableBase {
    public static final Parcelable.Creator<ExtrasParcel> CREATOR = new IndexedCreator(16);
    /**
     * The bundle reference is kept as given, and this class does not check it for null.
     */
    public final Bundle extras;

    public ExtrasParcel(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // write the bundle as field 1
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeBundle(dest, 1, extras);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
