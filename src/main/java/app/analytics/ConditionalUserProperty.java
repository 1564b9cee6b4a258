/*
 * Parcelable value object for a conditional user property: app id, name, value, creation time,
 * active flag, a trigger event name, and events for trigger, timeout and expiry alongside their
 * timeouts. One constructor takes every field, the other copies an existing instance, and
 * writeToParcel lays the fields out under field ids 2 through 12 inside one object block.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;
import creators.MultiCreator;
import parcelable.BaseParcelable;
import parcelio.ParcelWriter;

public final class ConditionalUserProperty extends BaseParcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; here it is a
     * MultiCreator constructed with 15.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new MultiCreator(15);
    public String appId;
    public String name;
    public UserAttribute value;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public final EventParameters triggerEvent;
    public long triggerTimeout;
    public EventParameters timedOutEvent;
    public final long timeToLive;
    public final EventParameters expiredEvent;

    /**
     * A field-by-field copy: value and the three EventParameters objects are shared by reference
     * with the source, not duplicated.
     */
    public ConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        Checks.checkNotNull(conditionalUserProperty);
        this.appId = conditionalUserProperty.appId;
        this.name = conditionalUserProperty.name;
        this.value = conditionalUserProperty.value;
        this.creationTimestamp = conditionalUserProperty.creationTimestamp;
        this.active = conditionalUserProperty.active;
        this.triggerEventName = conditionalUserProperty.triggerEventName;
        this.triggerEvent = conditionalUserProperty.triggerEvent;
        this.triggerTimeout = conditionalUserProperty.triggerTimeout;
        this.timedOutEvent = conditionalUserProperty.timedOutEvent;
        this.timeToLive = conditionalUserProperty.timeToLive;
        this.expiredEvent = conditionalUserProperty.expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObject must be passed to finishObject at the end so the
        // block around the fields is closed.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.appId);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeParcelable(parcel, 4, this.value, flags);
        long j = this.creationTimestamp;
        // Primitives are written as a header and then the raw value; the header's second number
        // matches the bytes that follow, 8 for writeLong and 4 for writeInt.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(j);
        boolean isActive = this.active;
        ParcelWriter.writeHeader(parcel, 6, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(isActive ? 1 : 0);
        ParcelWriter.writeString(parcel, 7, this.triggerEventName);
        ParcelWriter.writeParcelable(parcel, 8, this.triggerEvent, flags);
        long j2 = this.triggerTimeout;
        ParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(j2);
        ParcelWriter.writeParcelable(parcel, 10, this.timedOutEvent, flags);
        long j3 = this.timeToLive;
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(j3);
        ParcelWriter.writeParcelable(parcel, 12, this.expiredEvent, flags);
        ParcelWriter.finishObject(parcel, start);
    }

    /**
     * Parameters come in the same order as field ids 2 to 12 in writeToParcel.
     */
    public ConditionalUserProperty(String str, String str2, UserAttribute userAttribute, long j, boolean active, String str3, EventParameters triggerEvent, long j2, EventParameters timedOutEvent, long j3, EventParameters expiredEvent) {
        this.appId = str;
        this.name = str2;
        this.value = userAttribute;
        this.creationTimestamp = j;
        this.active = active;
        this.triggerEventName = str3;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = j2;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = j3;
        this.expiredEvent = expiredEvent;
    }
}
