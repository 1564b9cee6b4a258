/*
 * Runnable that defers status handling: run passes the DeviceStatus captured at construction to
 * the controller's handleDeviceStatus, on whatever thread executes it.
 */
package app.cast;

final class NotifyApplicationStatusTask implements Runnable {

    private final CastDeviceController owner;
    private final DeviceStatus applicationStatus;

    NotifyApplicationStatusTask(CastDeviceSession castDevice, CastDeviceController controller,
                                DeviceStatus deviceStatus) {
        this.owner = controller;
        this.applicationStatus = deviceStatus;
    }

    @Override
    public final void run() {
        this.owner.handleDeviceStatus(this.applicationStatus);
    }
}
