/*
 * Base for client-side Binder proxies: it holds the remote IBinder and the interface descriptor,
 * and builds request parcels that start with that descriptor as the interface token. It sends
 * these with one-way or two-way transactions. Each send method recycles the request parcel in a
 * finally block, so a parcel must not be used after it is passed in. Two-way methods call
 * readException so that an exception written by the remote side is rethrown here; those that
 * return the reply give it to the caller, who must recycle it.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    /**
     * newRequestByType and asBinder switch on this, but every branch of both yields the same
     * result, so type does not change their behavior.
     */
    public final int type;
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int type) {
        this.type = type;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transactOnewayDirect(Parcel data) throws RemoteException {
        try {
            // FIRST_CALL_TRANSACTION is 1, so this sends transaction code 2; with FLAG_ONEWAY
            // there is no reply parcel and the call returns without waiting for the remote side.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    public void transactOneway(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable tr) {
            // Any failure, a checked RemoteException included, leaves through rethrowUnchecked, so
            // this method declares no throws clause.
            throw rethrowUnchecked(tr);
        } finally {
            data.recycle();
        }
    }

    public Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            // On a runtime failure the reply is recycled before rethrowing, since the caller never
            // receives it; on success the caller owns the reply.
            reply.recycle();

            throw ex;
        } finally {
            data.recycle();
        }

        return reply;
    }

    public void transactAndRecycle(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                // Both parcels are recycled whether or not the call succeeds, so this suits calls
                // whose reply carries nothing beyond a possible exception.
                reply.recycle();
            }
        } catch (Throwable tr) {
            throw rethrowUnchecked(tr);
        }
    }

    public Parcel newRequestByType() {
        switch (type) {
            case 1: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(descriptor);
                return data;
            }
            case 2: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(descriptor);
                return data;
            }
            default: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(descriptor);
                return data;
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        switch (type) {
            case 2: {
                return remote;
            }
            case 3: {
                return remote;
            }
            default: {
                return remote;
            }
        }
    }

    public Parcel newRequestCopy() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transactAndRecycleBoth(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable tr) {
            throw rethrowUnchecked(tr);
        }
    }

    public Parcel transactAndReadWrapped(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException ex) {
                reply.recycle();

                throw ex;
            } finally {
                data.recycle();
            }

            return reply;
        } catch (Throwable tr) {
            // The outer catch lets even a checked exception from transact escape unchecked, while
            // the inner block keeps the same reply-recycling rule as transactAndRead.
            throw rethrowUnchecked(tr);
        }
    }

    public void transactOnewayChecked(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable tr) {
            throw rethrowUnchecked(tr);
        } finally {
            data.recycle();
        }
    }

    public Parcel transactAndReadSafe(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException ex) {
                reply.recycle();

                throw ex;
            } finally {
                data.recycle();
            }

            return reply;
        } catch (Throwable tr) {
            throw rethrowUnchecked(tr);
        }
    }

    public Parcel transactAndReadChecked(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            reply.recycle();

            throw ex;
        } finally {
            data.recycle();
        }

        return reply;
    }

    // Throws any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
