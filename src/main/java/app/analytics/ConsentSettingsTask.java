/*
 * A Runnable that performs one of three owner operations chosen by kind: 0 flushes the owner's
 * queue, 1 sends DMA consent settings and any other value sends storage consent settings to the
 * owner's measurement service. Both send paths read the service field when run, build settings
 * with buildConsentSettings(false) and call markConsentSent only after the remote call returns. A
 * null service or a RemoteException is logged as an error and leaves consent unmarked.
 */
package app.analytics;

import android.os.RemoteException;

public final class ConsentSettingsTask implements Runnable {

    public final int kind;
    public final ServiceManager owner;

    public ConsentSettingsTask(ServiceManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        {
            switch(this.kind){
                case 0:
                {
                    this.owner.flushQueue();
                    break;
                }
                case 1:
                {
                    // The service is read when the task runs, not when it is built, so a task that
                    // runs while no service is set sees null and only logs.
                    MeasurementService service = this.owner.service;
                    AppContext context = (AppContext) this.owner.context;
                    if (service == null) {
                        //noinspection ConstantConditions
                        AppContext.requireLogger(context.logger).error.log("Failed to send Dma consent settings to service");
                    } else {
                        try {
                            service.sendDmaConsentSettings(owner.buildConsentSettings(false));
                            // Placed after the send so that a RemoteException skips marking
                            // consent as sent.
                            owner.markConsentSent();
                        } catch (RemoteException xe) {
                            //noinspection ConstantConditions
                            AppContext.requireLogger(context.logger).error.logWith(xe, "Failed to send Dma consent settings to the service");
                        }
                    }
                    break;
                }
                // Any kind other than 0 or 1, including negative values, takes this storage path.
                default:
                {
                    MeasurementService service = this.owner.service;
                    AppContext context = (AppContext) this.owner.context;
                    if (service == null) {
                        //noinspection ConstantConditions
                        AppContext.requireLogger(context.logger).error.log("Failed to send storage consent settings to service");
                    } else {
                        try {
                            service.sendStorageConsentSettings(owner.buildConsentSettings(false));
                            owner.markConsentSent();
                        } catch (RemoteException xe) {
                            //noinspection ConstantConditions
                            AppContext.requireLogger(context.logger).error.logWith(xe, "Failed to send storage consent settings to the service");
                        }
                    }
                    break;
                }
            }
        }
    }
}
