/*
 * Records SDK initialisation on the owning AppContext's consent holder, stamped with the timestamp
 * given at construction. The constructor used fixes the task type, and run switches on it to
 * decide whether feature flags gate the logging.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class InitTask implements Runnable {
    public final int taskType;
    public final AppContext owner;
    public final long timestampMillis;

    /**
     * Type 1 logs the timed sdk_init event with no flag checks.
     */
    public InitTask(AppContext appContext, long j) {
        this.taskType = 1;
        this.owner = appContext;
        this.timestampMillis = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                AppContext appContext = this.owner;
                Flag flag = Flags.LEGACY_INIT;
                FeatureFlags flags = appContext.flags;
                boolean legacyInitEnabled = flags.isEnabled(null, flag);
                ConsentHolder consent = appContext.consent;
                // Each use of the consent holder is preceded by AppContext.attachConsent on it, in
                // both branches.
                if (legacyInitEnabled) {
                    AppContext.attachConsent(consent);
                    consent.logEvent("legacy_initialize");
                }
                // The timed sdk_init event needs both flags on. With either off, only the legacy
                // event is logged, and only if its own flag is on.
                if (flags.isEnabled(null, Flags.SDK_INIT_GATE) && flags.isEnabled(null, Flags.SDK_INIT_EVENT)) {
                    AppContext.attachConsent(consent);
                    consent.logTimed("sdk_init", this.timestampMillis);
                    return;
                }
                return;
            default:
                ConsentHolder consent3 = this.owner.consent;
                AppContext.attachConsent(consent3);
                consent3.logTimed("sdk_init", this.timestampMillis);
                return;
        }
    }

    /**
     * Type 0 checks the feature flags at run time before logging anything.
     */
    public InitTask(AppMeasurementDynamiteService appMeasurementDynamiteService, AppContext appContext, long j) {
        this.taskType = 0;
        this.owner = appContext;
        this.timestampMillis = j;
    }
}
