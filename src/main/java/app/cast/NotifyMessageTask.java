/*
 * Runnable that captures a MessageParcel and, when run, passes it to the controller's
 * handleMessageParcel.
 */
package app.cast;

final class NotifyMessageTask implements Runnable {

    private final CastDeviceController owner;
    private final MessageParcel message;

    NotifyMessageTask(CastDeviceSession castDevice, CastDeviceController controller, MessageParcel message) {
        this.owner = controller;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.handleMessageParcel(this.message);
    }
}
