/*
 * Runs session handling for a SessionRecord on another thread, with kind choosing the path. Kind 0
 * readies the service, checks that the session has a nonempty package name, then processes and
 * finishes it. Any other kind only readies the service and processes the session.
 */
package app.analytics;

import java.util.Objects;

import preconditions.Checks;
import util.Utils;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final SessionRecord payload;
    public final ServiceHolder owner;

    public DispatchRunnable(ServiceHolder owner, SessionRecord sessionRecord, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 1 skips the null check, so a null owner fails only later, when run reads
            // owner.service.
            case 1:
                this.owner = owner;
                this.payload = sessionRecord;
                return;
            default:
                this.payload = sessionRecord;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ServiceHolder holder = this.owner;
                holder.service.ensureReady();
                ServiceContext service = holder.service;
                Utils.requireNotNull(service);
                SessionRecord session = this.payload;
                Checks.checkNotEmpty(session.packageName);
                // finishSession runs after processSession on the same record, and the package name
                // check throws before either is reached.
                service.processSession(session);
                service.finishSession(session);
                return;
            }
            default: {
                ServiceContext service = this.owner.service;
                service.ensureReady();
                service.processSession(this.payload);
                return;
            }
        }
    }
}
