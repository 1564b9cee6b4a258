/*
 * Binder interface for events sent back from the device controller. Every method may throw
 * RemoteException, and an implementation is handed to the remote side through
 * CastDeviceControllerProxy.setListener.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

public interface CastDeviceCallback extends IInterface {

    void onStatusCode(int statusCode) throws RemoteException;

    void onRequestResult(String requestId, long sequence, int statusCode) throws RemoteException;

    void onMessageParcel(MessageParcel message) throws RemoteException;

    void onRequestFailed(int requestId) throws RemoteException;

    void onVolumeUpdated(String namespace, double volume, boolean muted) throws RemoteException;

    void onApplicationDisconnected(int statusCode) throws RemoteException;

    void onMessageReceived(String namespace, byte[] message) throws RemoteException;

    void onStandbyChanged(int standbyState) throws RemoteException;

    void onApplicationStopped(int statusCode) throws RemoteException;

    /**
     * Carries the same metadata, application status, session id and launched flag that
     * ApplicationResult stores. Here applicationStatus comes before sessionId, but in the
     * ApplicationResult constructor it comes after, so copy the arguments by name rather than by
     * position.
     */
    void onApplicationConnected(x4.a_2 applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) throws RemoteException;

    void onStringResult(String data, String optionValue) throws RemoteException;

    void onRequestCompleted(String requestId, long sequence) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onMuteChanged(int muteState) throws RemoteException;

    void onApplicationStatusUpdated(DeviceStatus applicationStatus) throws RemoteException;
}
