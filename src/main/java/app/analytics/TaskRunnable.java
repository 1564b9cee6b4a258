/*
 * Multi-purpose Runnable. Each constructor fixes kind (0 to 5) and stores a target, an argument
 * and a long, and run switches on kind to cast them back to that kind's types. Kind 0 records
 * fetch timing and batch counters on a ConsentHolder, and kinds 1 to 4 feed the stored time into
 * calls on other objects. Kind 5 runs an action and then schedules this same runnable again after
 * the stored number of minutes. The casts in run only hold because each constructor stores the
 * matching types.
 */
package app.analytics;

import ads.AdHandle;

import com.google.android.gms.internal.ads.AN;
import com.google.android.gms.internal.ads.F4_2;
import com.google.android.gms.internal.ads.Go;
import com.google.android.gms.internal.ads.Qj;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.gO;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.jt;
import com.google.android.gms.internal.ads.kO;
import com.google.android.gms.internal.ads.yJ;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.t7;
import com.google.common.util.concurrent.J;
import com.google.common.util.concurrent.M_2;
import com.google.common.util.concurrent.O;
import com.google.common.util.concurrent.T_2;
import com.google.common.util.concurrent.q_2;
import com.google.common.util.concurrent.y_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * The runtime type depends on kind; run casts it without checking, so it must stay consistent
     * with the constructor that set kind.
     */
    public final Object target;
    /**
     * Kinds 0 to 4 treat this as a time passed into calls, while kind 5 uses it as a delay in
     * minutes.
     */
    public final long timestamp;
    public final Object argument;

    public TaskRunnable(ConsentHolder consentHolder, long timestamp, BundleBatch bundleBatch) {
        this.kind = 0;
        this.target = consentHolder;
        this.timestamp = timestamp;
        this.argument = bundleBatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long time = this.timestamp;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ConsentHolder holder = (ConsentHolder) target;
                // The fetch time is logged before the batch is examined, so it is recorded even
                // when the fetch returned null.
                holder.logTimedEvent("fetch_sgtm_batches", time);
                BundleBatch batch = (BundleBatch) argument;
                // A null batch is counted as a failed fetch with value 1. A non-empty batch logs
                // its size, for example 3 batches logs sgtm_client_fetched_batches=3. An empty
                // list logs nothing.
                if (batch == null) {
                    holder.logCounter("bundles_count_scheduled_for_upload",
                            Collections.singletonMap("sgtm_client_failed_fetch", 1));
                } else {
                    List batches = batch.batches;
                    if (!batches.isEmpty()) {
                        holder.logCounter("bundles_count_scheduled_for_upload",
                                Collections.singletonMap("sgtm_client_fetched_batches", batches.size()));
                    }
                }
                return;
            case 1:
                i0_2 source = (i0_2) target;
                // Calling getClass forces a NullPointerException here if target is null, because
                // the kind-1 constructor does no null check.
                source.getClass();
                String tag = du.a;
                AN clientImpl = source.b.C;
                kO queue = clientImpl.S;
                gO handle = queue.x();
                queue.s(handle, 26, new jt(handle, argument, time));
                // This is an identity comparison, so the extra publish step runs only when
                // argument is that exact object.
                if (clientImpl.m0 == argument) {
                    final yJ value = yJ.F;
                    Go publisher = clientImpl.O;
                    publisher.h(26, value);
                    publisher.i();
                }
                return;
            case 2:
                F4_2 tracker = (F4_2) argument;
                // The label and time are passed before toString is taken, and the resulting
                // description is passed afterwards.
                tracker.C.a((String) target, time);
                String description = tracker.toString();
                tracker.C.b(description);
                return;
            case 3:
                gv loader = (gv) argument;
                // Nothing is recorded when loader.q is null.
                if (loader.q != null) {
                    AdHandle adHandle = (AdHandle) target;
                    String label = null;
                    // label stays null unless the handle is a Qj.
                    if (adHandle instanceof Qj) {
                        label = ((Qj) adHandle).F;
                    }
                    int first = loader.s();
                    int second = loader.t();
                    String extra = loader.g();
                    loader.q.p("paa", "pano_ts", time, first, second, label, loader.s, extra);
                }
                return;
            case 4:
                q4_2 request = (q4_2) target;
                t4_2 owner = (t4_2) argument;
                owner.s0(request, false, time);
                owner.G = null;
                // The cast assumes owner.C is an AppContext. The manager is checked twice before
                // the new y_2 is dispatched.
                ServiceManager manager = ((AppContext) owner.C).getServiceManager();
                manager.checkReady();
                manager.checkInitialized();
                manager.dispatch(new y_2(manager, null));
                return;
            default:
                ((c4_2) target).run();
                O service = (O) ((J) argument);
                TimeUnit timeUnit = TimeUnit.MINUTES;
                service.getClass();
                // Executors.callable wraps this runnable so that it returns null when called.
                Callable task = Executors.callable(this, null);
                T_2 newTask = new T_2(task);
                // The stored long is read as minutes here, so a value of 2 means two minutes, not
                // two milliseconds.
                ScheduledFuture schedule = service.D.schedule(newTask, time, timeUnit);
                M_2 scheduledFutureHolder = new M_2(newTask, schedule);
                scheduledFutureHolder.b(new c4_2(5, scheduledFutureHolder), q_2.INSTANCE);
                return;
        }
    }

    /**
     * Kind 1 is the only constructor that leaves target unchecked; a null target fails later in
     * run.
     */
    public TaskRunnable(i0_2 networkRequestBatch, Object value, long timestamp) {
        this.kind = 1;
        this.target = networkRequestBatch;
        this.argument = value;
        this.timestamp = timestamp;
    }

    /**
     * A null tracker is rejected here rather than failing inside run.
     */
    public TaskRunnable(F4_2 tracker, String label, long timestamp) {
        this.kind = 2;
        this.target = label;
        this.timestamp = timestamp;
        Objects.requireNonNull(tracker);
        this.argument = tracker;
    }

    public TaskRunnable(gv loader, long timestamp, AdHandle adHandle) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.target = adHandle;
        Objects.requireNonNull(loader);
        this.argument = loader;
    }

    public TaskRunnable(t4_2 owner, q4_2 request, long timestamp) {
        this.kind = 4;
        this.target = request;
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.argument = owner;
    }

    /**
     * source is only null-checked and never stored; just the action, the executor and the delay
     * are kept for run.
     */
    public TaskRunnable(t7 source, c4_2 action, J executorService, long delay) {
        this.kind = 5;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        this.target = action;
        this.argument = executorService;
        this.timestamp = delay;
        Objects.requireNonNull(source);
    }
}
