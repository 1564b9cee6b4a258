/*
 * Client-side proxy for the device controller interface. Each method starts from the parcel Y0
 * returns, appends its arguments in a fixed order and hands the parcel to Z3 with an integer
 * transaction code. The remote side reads arguments in that same order, so reordering writes or
 * changing a code breaks the call with no compile-time error. connect, disconnect and sendPing add
 * no arguments to the parcel.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.t_2 implements CastDeviceControllerApi {

    /**
     * Package-private, so only code in app.cast can create the proxy; the descriptor passed here
     * names the remote interface.
     */
    CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    @Override
    public final void leaveApplication(String sessionId) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        obtainAndWriteInterfaceToken.writeString(sessionId);
        Z3(5, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void launchApplication(String applicationId, x4.c_2 launchOptions) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        obtainAndWriteInterfaceToken.writeString(applicationId);
        com.google.android.gms.internal.cast.w_2.d(obtainAndWriteInterfaceToken, launchOptions);
        Z3(13, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void stopApplication(String sessionId) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        obtainAndWriteInterfaceToken.writeString(sessionId);
        Z3(11, obtainAndWriteInterfaceToken);
    }

    /**
     * Writes namespace, then message, then msgNumber as a long; the receiver must read them in
     * that order.
     */
    @Override
    public final void sendMessage(String namespace, String message, long msgNumber) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        obtainAndWriteInterfaceToken.writeString(namespace);
        obtainAndWriteInterfaceToken.writeString(message);
        obtainAndWriteInterfaceToken.writeLong(msgNumber);
        Z3(9, obtainAndWriteInterfaceToken);
    }

    /**
     * The callback object follows the two strings and is written with w_2.d, the same helper that
     * launchApplication uses for launchOptions.
     */
    @Override
    public final void requestStatus(String applicationId, String namespace, x4.m_2 callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        obtainAndWriteInterfaceToken.writeString(applicationId);
        obtainAndWriteInterfaceToken.writeString(namespace);
        com.google.android.gms.internal.cast.w_2.d(obtainAndWriteInterfaceToken, callback);
        Z3(14, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void connect() throws RemoteException {
        Z3(17, Y0());
    }

    /**
     * Unlike the object arguments of launchApplication and requestStatus, the listener is written
     * with w_2.c instead of w_2.d.
     */
    @Override
    public final void setListener(CastDeviceCallback callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        com.google.android.gms.internal.cast.w_2.c(obtainAndWriteInterfaceToken, callback);
        Z3(18, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void disconnect() throws RemoteException {
        Z3(1, Y0());
    }

    @Override
    public final void registerNamespace(String namespace) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Y0();
        obtainAndWriteInterfaceToken.writeString(namespace);
        Z3(12, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void sendPing() throws RemoteException {
        Z3(19, Y0());
    }
}
