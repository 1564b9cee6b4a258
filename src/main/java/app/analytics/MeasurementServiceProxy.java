/*
 * Client-side binder proxy for the measurement service. Every method builds a request with
 * newRequestByType and writes its arguments in a fixed order. It then calls transactAndRecycle
 * when no result is expected, or transactAndReadWrapped when one is, passing a numeric transaction
 * code. Result methods decode the reply parcel and recycle it before returning. Parcels carry no
 * field names, so each code and argument order must match what the service reads.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;

import com.google.android.gms.internal.measurement.f3;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // The interface descriptor string and the int 4 are handed to BinderProxy unchanged.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 4);
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        newRequestByType.writeString(first);
        newRequestByType.writeString(second);
        f3.b(newRequestByType, sessionRecord);
        // Code 16; the reply parcel belongs to this method and is recycled once the list is
        // decoded.
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 16);
        // createTypedArrayList returns null when the reply holds a negative length, so callers can
        // receive null instead of an empty list.
        ArrayList createTypedArrayList = transactAndReadWrapped.createTypedArrayList(ConditionalUserProperty.CREATOR);
        transactAndReadWrapped.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void clearConditionalUserProperty(long value, String first, String second, String third) {
        Parcel newRequestByType = newRequestByType();
        // The long is written before the three strings, and the service must read them in exactly
        // this order.
        newRequestByType.writeLong(value);
        newRequestByType.writeString(first);
        newRequestByType.writeString(second);
        newRequestByType.writeString(third);
        // Code 10 with no result; the request is not touched again after this call.
        transactAndRecycle(newRequestByType, 10);
    }

    @Override
    public final void resetAnalyticsData(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        // Code 25; like the other void methods, no reply data is read.
        transactAndRecycle(newRequestByType, 25);
    }

    @Override
    public final void logEvent(EventParameters eventParameters, SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        // Event parameters go before the session record here; setConditionalUserProperty,
        // setDefaultEventParameters and setUserAttribute use the same payload-then-session order.
        f3.b(newRequestByType, eventParameters);
        f3.b(newRequestByType, sessionRecord);
        // Code 1; logEvent and setUserAttribute (code 2) hold the lowest codes this proxy uses.
        transactAndRecycle(newRequestByType, 1);
    }

    @Override
    public final void endSession(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 26);
    }

    @Override
    public final void closeSession(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 20);
    }

    @Override
    public final ExtrasParcel getExtras(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        // Code 21; the decoded object is cast to ExtrasParcel before the reply is recycled.
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 21);
        ExtrasParcel extrasParcel = (ExtrasParcel) f3.a(transactAndReadWrapped, ExtrasParcel.CREATOR);
        transactAndReadWrapped.recycle();
        return extrasParcel;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, conditionalUserProperty);
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 12);
    }

    @Override
    public final List getUserProperties(String first, String second, String third, boolean flag) {
        Parcel newRequestByType = newRequestByType();
        // The first argument is not sent; null goes in its place.
        newRequestByType.writeString(null);
        newRequestByType.writeString(second);
        newRequestByType.writeString(third);
        ClassLoader classLoader = f3.a;
        // The boolean is sent as an int: true writes 1 and false writes 0.
        newRequestByType.writeInt(flag ? 1 : 0);
        // Code 15; the reply is decoded as UserAttribute entries, the same element type as
        // getUserAttributes (code 14).
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 15);
        ArrayList createTypedArrayList = transactAndReadWrapped.createTypedArrayList(UserAttribute.CREATOR);
        transactAndReadWrapped.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 6);
    }

    @Override
    public final String getAppInstanceId(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 11);
        // The reply holds a single string, which may be null if the service wrote none.
        String readString = transactAndReadWrapped.readString();
        transactAndReadWrapped.recycle();
        return readString;
    }

    @Override
    public final void registerEventListener(SessionRecord sessionRecord, EventListener eventListener) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        // The session record is written before the listener, which reverses the
        // payload-then-session order of the setter methods.
        f3.b(newRequestByType, eventListener);
        transactAndRecycle(newRequestByType, 30);
    }

    @Override
    public final void setConsent(SessionRecord sessionRecord, List list) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        // writeTypedList writes the element count and then each element; a null list is written as
        // count -1.
        newRequestByType.writeTypedList(list);
        transactAndRecycle(newRequestByType, 32);
    }

    @Override
    public final void resetSession(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 33);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, bundle);
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 19);
    }

    @Override
    public final void startSession(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 18);
    }

    @Override
    public final void registerBundleCallback(SessionRecord sessionRecord, CallbackConfig callbackConfig, BundleCallback bundleCallback) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        f3.b(newRequestByType, callbackConfig);
        // The callback goes through a different helper from the parcelable arguments before the
        // transaction with code 29.
        f3.c(newRequestByType, bundleCallback);
        transactAndRecycle(newRequestByType, 29);
    }

    @Override
    public final byte[] exportEventBytes(EventParameters eventParameters, String key) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, eventParameters);
        newRequestByType.writeString(key);
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 9);
        // createByteArray returns null when the reply encodes a null array, so callers must handle
        // null.
        byte[] createByteArray = transactAndReadWrapped.createByteArray();
        transactAndReadWrapped.recycle();
        return createByteArray;
    }

    @Override
    public final List getUserAttributes(String first, String second, boolean flag, SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        newRequestByType.writeString(first);
        newRequestByType.writeString(second);
        ClassLoader classLoader = f3.a;
        newRequestByType.writeInt(flag ? 1 : 0);
        f3.b(newRequestByType, sessionRecord);
        // Code 14; it differs from getUserProperties only by this code and the argument layout.
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 14);
        ArrayList createTypedArrayList = transactAndReadWrapped.createTypedArrayList(UserAttribute.CREATOR);
        transactAndReadWrapped.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void pauseSession(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 27);
    }

    @Override
    public final void flushQueue(SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, sessionRecord);
        // Code 4, carrying only the session record.
        transactAndRecycle(newRequestByType, 4);
    }

    @Override
    public final void setUserAttribute(UserAttribute userAttribute, SessionRecord sessionRecord) {
        Parcel newRequestByType = newRequestByType();
        f3.b(newRequestByType, userAttribute);
        f3.b(newRequestByType, sessionRecord);
        transactAndRecycle(newRequestByType, 2);
    }

    @Override
    public final List getFilteredConditionalUserProperties(String first, String second, String third) {
        Parcel newRequestByType = newRequestByType();
        // The first argument is not sent; null goes in its place.
        newRequestByType.writeString(null);
        newRequestByType.writeString(second);
        newRequestByType.writeString(third);
        // Code 17; the reply is decoded with the ConditionalUserProperty creator, as in
        // getConditionalUserProperties.
        Parcel transactAndReadWrapped = transactAndReadWrapped(newRequestByType, 17);
        ArrayList createTypedArrayList = transactAndReadWrapped.createTypedArrayList(ConditionalUserProperty.CREATOR);
        transactAndReadWrapped.recycle();
        return createTypedArrayList;
    }
}
