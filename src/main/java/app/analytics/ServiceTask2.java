/*
 * Applies a SessionRecord to a ServiceHolder's app context, with the caller choosing the action
 * through mode. Every branch first calls prepare() on the app context. Mode 0 stores the record's
 * sampling flag through the store when sessionFlag is set, mode 1 passes the record to
 * applySession after checks, and any other mode calls updateSession directly.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.f4_2;

import java.util.Objects;

import checks.Checks;
import guards.Guard;

public final class ServiceTask2 implements Runnable {
    // mode picks the action that run() performs
    public final int mode;
    public final SessionRecord request;
    public final ServiceHolder service;

    public ServiceTask2(ServiceHolder service, SessionRecord request, int mode) {
        this.mode = mode;
        // Any mode other than 2 null-checks service; mode 2 stores service without that check.
        switch (mode) {
            case 1:
                this.request = request;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            case 2:
                this.service = service;
                this.request = request;
                return;
            default:
                this.request = request;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.service.appContext.prepare();
                AppContext2 appContext = this.service.appContext;
                Guard.verify(appContext);
                SessionRecord sessionRecord = this.request;
                Checks.checkNotNull(sessionRecord);
                String str = sessionRecord.packageName;
                // The package name must be non-empty before anything is written.
                Checks.checkNotEmpty(str);
                // When sessionFlag yields false, nothing is stored and the task ends.
                if ((Boolean) Flags.sessionFlag.get(null)) {
                    f4_2 store = appContext.store;
                    AppContext2.requireStore(store);
                    store.s0(str, sessionRecord.isSamplingEnabled);
                }
                return;
            case 1:
                this.service.appContext.prepare();
                AppContext2 appContext2 = this.service.appContext;
                Guard.verify(appContext2);
                SessionRecord sessionRecord2 = this.request;
                Checks.checkNotEmpty(sessionRecord2.packageName);
                appContext2.applySession(sessionRecord2);
                return;
            // Covers every mode other than 0 and 1, including 2, and skips Guard.verify and the
            // package-name checks.
            default:
                AppContext2 appContext3 = this.service.appContext;
                appContext3.prepare();
                appContext3.updateSession(this.request);
                return;
        }
    }
}
