/*
 * Runnable that holds an error code captured at construction and, when run, hands it to b on the
 * controller's listener field.
 */
package app.cast;

final class NotifyErrorTask implements Runnable {

    private final CastDeviceController owner;
    private final int errorCode;

    NotifyErrorTask(CastDeviceSession castDevice, CastDeviceController controller, int errorCode) {
        this.owner = controller;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        this.owner.listener.b(this.errorCode);
    }
}
