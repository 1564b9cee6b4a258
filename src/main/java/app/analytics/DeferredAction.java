/*
 * Runs one of several flag-carrying actions when executed, with kind choosing how target is cast
 * and what receives the flag. Kind 0, the only kind with its own constructor, stores a new default
 * data collection value on the host. It logs when that default did not change or when status and
 * default disagree, then notifies the consent holder. Kinds 1 to 4 and any other value forward the
 * flag to other targets, catching only a NullPointerException in kind 1.
 */
package app.analytics;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.AN;
import com.google.android.gms.internal.ads.Go;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.Ol;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.yJ;

import java.util.Map;
import java.util.Objects;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch of run(); the two-argument constructor sets 0, the three-argument one
     * sets any value, and values outside 0 to 4 take the default branch.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction(ConsentHolder owner, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.target = Objects.requireNonNull(owner);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConsentHolder gaPreferenceConsent = (ConsentHolder) target;
                AppContext appContext = (AppContext) gaPreferenceConsent.host;
                boolean wasEnabled = appContext.isDataCollectionEnabled();
                // A null default counts as false, so a first run with flag false on an unset
                // default logs that the state was already set.
                boolean previousDefault = appContext.defaultDataCollection != null && appContext.defaultDataCollection;
                // The default is written before the checks, so the later isDataCollectionEnabled
                // calls see it while wasEnabled keeps the value from before.
                appContext.defaultDataCollection = this.flag;
                if (previousDefault == this.flag) {
                    AppLogger logger = appContext.logger;
                    AppContext.checkLoggerReady(logger);
                    logger.stateLog.logValue(this.flag, "Default data collection state already set to");
                }
                // Logs when the enabled status did not change with the new default, or when it now
                // differs from that default. For example, wasEnabled true, flag false and status
                // still true logs flag and wasEnabled.
                if (appContext.isDataCollectionEnabled() == wasEnabled || appContext.isDataCollectionEnabled() != (appContext.defaultDataCollection != null && appContext.defaultDataCollection)) {
                    AppLogger statusLogger = appContext.logger;
                    AppContext.checkLoggerReady(statusLogger);
                    statusLogger.mismatchLog.logValues(this.flag, wasEnabled, "Default data collection is different than actual status");
                }
                // Reached on every kind-0 run, whether or not anything was logged.
                gaPreferenceConsent.onDefaultChanged();
                return;
            case 1:
                boolean value = this.flag;
                Q2.e_2 runner = (Q2.e_2) this.target;
                // The start time lets the catch report how long the call ran before failing; only
                // NullPointerException is caught, so other exceptions reach the executor.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    Q2.e_2.p(runner.L, runner.N, value, runner.O).k();
                } catch (NullPointerException e) {
                    runner.J.c(2027, System.currentTimeMillis() - currentTimeMillis, e);
                }
                return;
            case 2:
                ((Id) this.target).c0(this.flag);
                return;
            case 3:
                Ol adController = (Ol) this.target;
                N7 adView = adController.w;
                // When field w is null, only the message is logged and nothing is forwarded.
                if (adView == null) {
                    int ignored = V2.C_2.b;
                    adsutil.AdLog.a("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                } else {
                    View view = ((om) adView).P2();
                    Map map = ((om) adController.w).f();
                    Map map1 = ((om) adController.w).l();
                    ImageView.ScaleType scaleType = adController.k();
                    // Forwards the view, both maps, the flag and the scale type to field n, with
                    // null first and 0 last.
                    adController.n.h(null, view, map, map1, this.flag, scaleType, 0);
                }
                return;
            case 4:
                com.google.android.gms.internal.ads.i0_2 wrapper = (com.google.android.gms.internal.ads.i0_2) this.target;
                Objects.requireNonNull(wrapper);
                String tag = du.a;
                AN an = wrapper.b.C;
                boolean z3 = this.flag;
                // Writes s0 and posts an update only on a change, so repeated runs with the same
                // flag send nothing; h with 23 is called before i.
                if (an.s0 != z3) {
                    an.s0 = z3;
                    yJ yJVar = new yJ(z3);
                    Go go = an.O;
                    go.h(23, yJVar);
                    go.i();
                    return;
                }
                return;
            default:
                ((d3.p_2) this.target).d(this.flag, false);
                return;
        }
    }

    /**
     * No type check happens here; a target that does not match kind fails with ClassCastException
     * only when run() executes.
     */
    public DeferredAction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

}
