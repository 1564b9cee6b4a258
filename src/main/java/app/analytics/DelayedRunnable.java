/*
 * Runs one of five delayed actions when fired, chosen by kind, which the constructor used fixes
 * together with the target's type. Kind 0 takes the first sGTM batch from the store, broadcasts
 * BATCHES_AVAILABLE to that batch's package and then calls scheduleNext. Kind 1 runs a
 * PendingTask, kind 2 refreshes session timing on a p4_2 and the session tracker, kind 3 enqueues
 * a c4_2 on the consent holder, and kind 4 starts an upload on a B4_2. Every constructor passes
 * the AppMeasurementContext up to CallbackRunnable and rejects a null target.
 */
package app.analytics;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.util.List;
import java.util.Objects;

import compat.BroadcastHelper;
import tasks.PendingTask;

public final class DelayedRunnable extends CallbackRunnable {
    // kind picks the target type and the action onFire() performs
    public final int kind;
    /**
     * The casts in onFire rely on the constructor mapping: 0 AppContext2, 1 PendingTask, 2 p4_2, 3
     * y4_2, 4 B4_2 (the default branch).
     */
    public final Object target;

    public DelayedRunnable(AppContext2 appContext2, AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
        this.kind = 0;
        Objects.requireNonNull(appContext2);
        this.target = appContext2;
    }

    public DelayedRunnable(PendingTask pendingTask, AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
        this.kind = 1;
        Objects.requireNonNull(pendingTask);
        this.target = pendingTask;
    }

    public DelayedRunnable(p4_2 sessionTask, AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
        this.kind = 2;
        Objects.requireNonNull(sessionTask);
        this.target = sessionTask;
    }

    public DelayedRunnable(y4_2 clientUploader, AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
        this.kind = 3;
        Objects.requireNonNull(clientUploader);
        this.target = clientUploader;
    }

    public DelayedRunnable(B4_2 uploader, AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
        this.kind = 4;
        Objects.requireNonNull(uploader);
        this.target = uploader;
    }

    @Override
    public final void onFire() {
        switch (this.kind) {
            case 0:
                AppContext2 appContext = (AppContext2) this.target;
                // The thread check comes before any store access.
                appContext.worker().checkThread();
                f4_2 store = appContext.store;
                AppContext2.requireStore(store);
                List batches = store.y0(null, ClientFilter.of(A4_2.SGTM_CLIENT), 1);
                // On an empty result no broadcast is sent, but scheduleNext below still runs.
                if (!batches.isEmpty()) {
                    String str = ((BatchEntry) batches.get(0)).packageName;
                    appContext.getLogger().debug.logArg(str, "[sgtm] Processing next sGTM batch for app");
                    appContext.clock().getClass();
                    // The getClass() call only dereferences the clock; the time is
                    // elapsedRealtime, counted from boot and not affected by wall-clock changes.
                    appContext.lastBatchTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    intent.setPackage(str);
                    Context context = appContext.host.context;
                    // Below API 34 a plain sendBroadcast is used; from 34 on, the intent carries
                    // an options bundle built by BroadcastHelper from
                    // BroadcastOptions.makeBasic().
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastHelper.sendWithOptions(context, intent, BroadcastHelper.configure(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                // Called on both the batch and no-batch paths.
                appContext.scheduleNext();
                return;
            case 1:
                ((PendingTask) this.target).runPending();
                return;
            case 2:
                p4_2 sessionTask = (p4_2) this.target;
                sessionTask.n0();
                MeasurementService service = (MeasurementService) sessionTask.C;
                service.clock.getClass();
                // The tracker's time is read separately below, so the two recorded values can
                // differ slightly.
                sessionTask.o0(SystemClock.elapsedRealtime(), false, false);
                SessionTracker sessionTracker = service.sessionTracker;
                MeasurementService.requireTracker(sessionTracker);
                service.clock.getClass();
                sessionTracker.recordTime(SystemClock.elapsedRealtime());
                return;
            case 3:
                MeasurementComponent component = (y4_2) this.target;
                component.logger().debug.log("[sgtm] Starting client upload from DelayedRunnable");
                ConsentHolder consentHolder = ((MeasurementService) component.owner).consentHolder;
                MeasurementService.requireConsentHolder(consentHolder);
                // The upload itself is not done here; this runnable is wrapped in a c4_2 with 3
                // and handed to the consent holder's queue.
                consentHolder.enqueue(new c4_2(3, this));
                return;
            default:
                B4_2 uploader = (B4_2) this.target;
                uploader.u0();
                uploader.o().debug.log("Starting upload from DelayedRunnable");
                uploader.D.p();
                return;
        }
    }
}
