/*
 * Holds one of three deferred actions and performs it when run. The constructor used fixes mode
 * and decides how the untyped fields name, extra, value and owner are read later. Mode 0 records a
 * pending screen on a ServiceHolder's app context, mode 1 hands its values to
 * ConsentHolder.applyValue, and mode 2 strips screen keys from a Bundle, builds "screen_view"
 * parameters and passes them to a t4_2. Nothing happens at construction beyond storing fields, so
 * all work is deferred to run().
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.t4_2;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    // mode picks the action that run() performs
    public final int mode;
    public final Object name;
    public final Object extra;
    public final long timestamp;
    /**
     * Each constructor calls requireNonNull on its owner, so a null owner throws at construction,
     * not later inside run().
     */
    public final Object owner;
    public final Object value;

    /**
     * Note the order: str is stored in value and str2 in name, and run() passes them back as
     * applyValue(timestamp, extra, value, name).
     */
    public ActionRunnable(ConsentHolder consentHolder, String str, String str2, Object obj, long j) {
        this.mode = 1;
        this.value = str;
        this.name = str2;
        this.extra = obj;
        this.timestamp = j;
        Objects.requireNonNull(consentHolder);
        this.owner = consentHolder;
    }

    @Override
    public final void run() {
        Object str;
        String str2;
        String str3;
        long j;
        switch (this.mode) {
            case 0:
                String str4 = (String) this.name;
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                String str5 = (String) this.value;
                // A null value means there is no screen to store. The pending key becomes name and
                // pendingScreen is cleared only when no key is pending or the pending key equals
                // name. For example, with "a" pending and name "b", both fields stay unchanged.
                if (str5 == null) {
                    AppContext2 appContext = serviceHolder.appContext;
                    appContext.worker().checkThread();
                    String str6 = appContext.pendingScreenKey;
                    if (str6 == null || str6.equals(str4)) {
                        appContext.pendingScreenKey = str4;
                        appContext.pendingScreen = null;
                        return;
                    }
                    return;
                }
                long j2 = this.timestamp;
                // With a value present, a new q4_2 is built from extra, value and timestamp, and
                // the key and screen are overwritten whatever key was pending before.
                q4_2 screen = new q4_2((String) this.extra, str5, j2, false, 0L, 0L);
                AppContext2 appContext2 = serviceHolder.appContext;
                appContext2.worker().checkThread();
                String str7 = appContext2.pendingScreenKey;
                if (str7 != null) {
                    str7.equals(str4);
                }
                appContext2.pendingScreenKey = str4;
                appContext2.pendingScreen = screen;
                return;
            // Mode 1 only copies its fields into locals and breaks out to the shared applyValue
            // call after the switch.
            case 1:
                str3 = (String) this.value;
                str2 = (String) this.name;
                j = this.timestamp;
                str = this.extra;
                break;
            default:
                t4_2 screenTracker = (t4_2) this.owner;
                screenTracker.getClass();
                Bundle bundle = (Bundle) this.value;
                // The keys are removed from the caller's own Bundle, so the object passed to the
                // constructor is changed.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                MeasurementService service = (MeasurementService) screenTracker.C;
                ConsentHolder consentHolder = service.consentHolder;
                // state stays i4_2.x unless Flags.screenViewFlag is enabled; the same flag also
                // decides whether G() runs after the parameters are built.
                i4_2 state = i4_2.x;
                if (service.config.isEnabled(null, Flags.screenViewFlag)) {
                    MeasurementService.requireConsentHolder(consentHolder);
                    state = consentHolder.currentState();
                }
                EventHelper eventHelper = service.eventHelper;
                MeasurementService.requireEventHelper(eventHelper);
                Bundle params = eventHelper.buildParams(null, "screen_view", bundle, null, false, state);
                if (service.config.isEnabled(null, Flags.screenViewFlag)) {
                    MeasurementService.requireConsentHolder(consentHolder);
                    consentHolder.currentState().G();
                }
                screenTracker.w0((q4_2) this.name, (q4_2) this.extra, this.timestamp, true, params);
                return;
        }
        ((ConsentHolder) this.owner).applyValue(j, str, str3, str2);
    }

    public ActionRunnable(t4_2 screenTracker, Bundle bundle, q4_2 firstScreen, q4_2 secondScreen, long j) {
        this.mode = 2;
        this.value = bundle;
        this.name = firstScreen;
        this.extra = secondScreen;
        this.timestamp = j;
        Objects.requireNonNull(screenTracker);
        this.owner = screenTracker;
    }

    public ActionRunnable(ServiceHolder serviceHolder, String str, String str2, String str3, long j) {
        this.mode = 0;
        this.value = str;
        this.name = str2;
        this.extra = str3;
        this.timestamp = j;
        Objects.requireNonNull(serviceHolder);
        this.owner = serviceHolder;
    }
}
