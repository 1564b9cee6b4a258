/*
 * Turns each method call into a synchronous binder transaction on the held IBinder. Every method
 * follows the same sequence. It obtains request and reply parcels, writes the interface descriptor
 * and the arguments, and transacts with a fixed code. It then lets readException rethrow any error
 * the remote side reported, reads an int result, and recycles both parcels in finally.
 */
package binder2;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.ServiceCallback;
import reminders.ReminderUtils;

public final class RemoteServiceProxy implements RemoteService {
    /**
     * Must be assigned before the first call, since every method transacts on it directly and
     * asBinder returns it as is.
     */
    public IBinder binder;

    public final boolean unregisterCallback(ServiceCallback callback) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean result;
        try {
            _data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            _data.writeStrongInterface(callback);
            // The code and the write order, token then callback, must match what the receiving
            // side reads. Flag 0 makes the call wait for the reply.
            this.binder.transact(3, _data, _reply, 0);
            _reply.readException();
            // The result travels as an int, and any nonzero value counts as true.
            result = 0 != _reply.readInt();
        } finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            _reply.recycle();
            _data.recycle();
        }
        return result;
    }

    public final boolean launchUrlWithBundle(ServiceCallback callback, Uri uri, Bundle options) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean result;
        try {
            _data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ReminderUtils.writeParcelable(_data, uri);
            ReminderUtils.writeParcelable(_data, options);
            // Uri and Bundle follow the callback in exactly this order under code 11.
            this.binder.transact(11, _data, _reply, 0);
            _reply.readException();
            result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final int sendCustomAction(ServiceCallback callback, String actionName, Bundle args) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int result;
        try {
            _data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            _data.writeStrongInterface(callback);
            _data.writeString(actionName);
            ReminderUtils.writeParcelable(_data, args);
            this.binder.transact(8, _data, _reply, 0);
            _reply.readException();
            // Unlike the boolean calls, the raw int from the reply is returned unchanged.
            result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
    }

    public final boolean warmUp() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean result;
        try {
            _data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            // The only argument is a long of zero, sent under code 2 with no callback.
            _data.writeLong(0L);
            this.binder.transact(2, _data, _reply, 0);
            _reply.readException();
            result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
    }

    public final boolean mayLaunchUrl(ServiceCallback callback, Uri url) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean result;
        try {
            _data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ReminderUtils.writeParcelable(_data, url);
            // Code 7 carries only the callback and the URL after the token.
            this.binder.transact(7, _data, _reply, 0);
            _reply.readException();
            result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
    }
}
