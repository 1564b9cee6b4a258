/*
 * Carries a named diagnostic signal with metadata, an event count and a millisecond sum, with
 * value equality and a parcel encoding. equals and hashCode use the same four fields, so equal
 * objects hash alike, and either string may be null. writeToParcel lays out the fields under
 * numbered ids inside one object header.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.mediasession.IndexedCreator;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class DiagnosticSignalParcel extends ParcelableBase {
    public static final Parcelable.Creator<DiagnosticSignalParcel> CREATOR = new IndexedCreator(17);
    public final int count;
    public final long sum;
    public final String signalName;
    public final String signalMetadata;

    public DiagnosticSignalParcel(int eventCount, long millis, String signalName0, String signalMetadata0) {
        signalName = signalName0;
        signalMetadata = signalMetadata0;
        count = eventCount;
        sum = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        String s = this.signalName;
        if(this == obj) return true;
        if (!(obj instanceof DiagnosticSignalParcel)) return false;
        DiagnosticSignalParcel other = (DiagnosticSignalParcel) obj;
        String otherName = other.signalName;
        // Objects.equals treats two null names or two null metadata values as equal instead of
        // throwing.
        return Objects.equals(s, otherName) && Objects.equals(this.signalMetadata, other.signalMetadata) && this.count == other.count && this.sum == other.sum;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.signalName, this.signalMetadata, this.count, this.sum);
    }

    @Override
    public final String toString() {
        // String.valueOf turns null into "null", which matches what append prints. For example,
        // name "a", null metadata, count 3 and sum 10 give 32+1+4+1+2=40, which is only a starting
        // capacity because the builder grows as needed.
        int width = 32 + String.valueOf(this.signalName).length() + String.valueOf(this.signalMetadata).length() + String.valueOf(this.count).length() + String.valueOf(this.sum).length();
        StringBuilder sb = new StringBuilder(width);
        sb.append("DiagnosticSignalParcel{signalName='")
                .append(this.signalName).append("', signalMetadata='")
                .append(this.signalMetadata).append("', count=").append(this.count)
                .append(", sum=").append(this.sum).append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // fields 2-5: name, metadata, count, sum
        int header = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.signalName);
        ParcelWriter.writeString(out, 3, this.signalMetadata);
        // The int and long fields each get an explicit header with their byte size, 4 and 8,
        // before the raw write.
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.count);
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(this.sum);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
