/*
 * A delayed callback bound to a ServiceManager whose action depends on kind. Kind 0 stops the
 * owner's timer and, if the owner is still bound, logs inactivity and unbinds from the service.
 * Any other kind only logs a warning that tasks have stayed queued for a long time.
 */
package app.analytics;

import java.util.Objects;

public final class ConnectionWatchdog extends DelayedPoster {

    public final int kind;
    public final ServiceManager owner;

    public ConnectionWatchdog(ServiceManager owner, AppContext context, int kind) {
        super(context);
        this.kind = kind;
        // Every kind requires a non-null owner, so a null owner throws NullPointerException here
        // at construction rather than later in onFire.
        switch(this.kind){
            case 0:
            {
                this.owner = Objects.requireNonNull(owner);
                break;
            }
            default:
            {
                this.owner = Objects.requireNonNull(owner);
                break;
            }
        }
    }

    @Override
    public final void onFire() {
        {
            switch(kind){
                case 0:
                {
                    this.owner.stopTimer();
                    // The timer is stopped whether or not a binding exists; the bound check keeps
                    // unbindService from running when there is nothing to disconnect.
                    if (owner.isBound()) {
                        //noinspection ConstantConditions
                        AppContext.requireLogger(((AppContext) owner.context).logger).info.log("Inactivity, disconnecting from the service");
                        owner.unbindService();
                    }
                    break;
                }
                default:
                {
                    //noinspection ConstantConditions
                    AppContext.requireLogger(((AppContext) this.owner.context).logger).warning.log("Tasks have been queued for a long time");
                    break;
                }
            }
        }
    }
}
