/*
 * Runs one of many unrelated jobs chosen by an integer kind, casting the stored target to the type
 * that job needs. The typed constructors fix the kind for their target and null-check it, while
 * the generic constructor accepts any pairing, so a mismatch only shows up as a cast failure
 * inside run. Kind 0 drains a task executor's queue on the calling thread, kind 9 performs an
 * ordered start-up of an upload context, and kind 25 reposts itself on each animation frame until
 * scrolling ends. Every throwable from a branch, checked or not, leaves run unchanged through
 * rethrow$.
 */
package app.tasks;

import adconfig.AdConfigHolder;
import adconfig.LogTags;

import adevents.AdCompleteNotifier;
import adevents.AdFailureNotifier;
import adevents.AdLoadListener;
import adevents.AdLoadNotifier;

import adlog.DownloadPoller;

import app.analytics.AppContext;
import app.analytics.AppContext2;
import app.analytics.AppContextHolder;
import app.analytics.AppLogger;
import analytics.AppRuntime;
import app.analytics.BatchUploadTask;
import app.analytics.ConsentHolder;
import app.analytics.FlagKey;
import app.analytics.FlagStore;
import app.analytics.Flags;
import analytics.ListenerHandler;
import analytics.PendingLoader;
import analytics.ServiceConnector;
import app.analytics.ServiceManager;
import app.analytics.ServiceTask;
import analytics.UploadController;
import analytics.UploadWorker;

import backend.TaskBackend;

import checks.Preconditions;

import control.Cancellable;
import control.Lock;

import drag.SheetState;

import extract.Releaser;

import fragments.FragmentHost;
import fragments.FragmentTask;

import handles.ChildHandle;

import http.HttpRequest;

import app.media.MultiReceiver;
import media.SheetCallback;

import nodes.ChildNode;
import nodes.ParentNode;

import prefs.TimestampPref;

import reminders.ReminderUtils;
import reminders.TimeUtils;

import scrolling.ScrollAnimation;
import scrolling.SmoothScroller;

import support.BoundedCache;
import support.ExpandAnimator;

import sync.SyncHolder;
import sync.SyncTask;

import tasklog.TaskLogger;

import ui.ActivityHolder;
import ui.DialogTask;

import validation.Checks;

import views.ViewCompat;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.internal.ads.Xe;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.y_2;

import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * A runnable whose behaviour is fixed by kind at construction; the same instance can be reposted,
 * as kind 25 does with postOnAnimation(this).
 */
public final class Dispatcher implements Runnable {
    /**
     * Selects the branch in run; values with no case label, such as 5, 26, 27 or anything above
     * 28, fall to the default branch.
     */
    public final int kind;
    /**
     * The single object each branch casts and acts on; its required type depends entirely on kind.
     */
    public final Object target;

    /**
     * Performs no null or type check, so the caller must pair kind with a target of the matching
     * type.
     */
    public Dispatcher(int kind, Object target) { this.kind = kind; this.target = target; }
    public Dispatcher(PendingLoader loader) { kind = 23; Objects.requireNonNull(loader); this.target = loader; }
    public Dispatcher(ServiceConnector connector) { kind = 7; Objects.requireNonNull(connector); this.target = connector; }
    public Dispatcher(AppContext2 context, HttpRequest request) { kind = 9; Objects.requireNonNull(context); this.target = context; }
    public Dispatcher(SyncHolder holder) { kind = 12; Objects.requireNonNull(holder); this.target = holder; }
    public Dispatcher(UploadController controller, boolean force) { kind = 6; this.target = controller; }
    public Dispatcher(AdFailureNotifier notifier) { kind = 16; Objects.requireNonNull(notifier); this.target = notifier; }
    public Dispatcher(AdLoadNotifier notifier) { kind = 17; Objects.requireNonNull(notifier); this.target = notifier; }

    /**
     * Dispatches on kind; each branch returns normally or throws, and nothing is retried here.
     */
    @Override
    public final void run() {
        // The outer catch passes every throwable to rethrow$, so checked exceptions escape run
        // without being wrapped or declared.
        try {
            switch (this.kind) {
                // Worker loop: takes tasks from the executor until none remain, running each one
                // on this thread.
                case 0: {
                    TaskExecutor executor = (TaskExecutor) target;
                    Task task;
                    String threadName;
                    // The count increment and the first poll happen under the executor's lock, so
                    // both change together as seen by other threads holding that lock.
                    synchronized (executor) {
                        ++executor.activeCount;
                        task = executor.pollNext();
                    }
                    if (task == null) {
                        return;
                    }
                    // The thread's original name is saved so it can be restored on every exit path
                    // once the loop has renamed it.
                    Thread thread = Thread.currentThread();
                    threadName = thread.getName();
                    while (true) {
                        try {
                            thread.setName(task.taskName);
                            Logger logger = ((TaskExecutor) target).logger;
                            TaskQueue queue = task.queue;
                            Preconditions.requireNotNull(queue);
                            // Level FINE is checked once per task, so timing and log calls cost
                            // nothing when that level is off; start_nanos is only read when isFine
                            // is true.
                            boolean isFine = logger.isLoggable(Level.FINE);
                            long start_nanos = -1;
                            if (isFine) {
                                TaskBackend backend = queue.runner.backend;
                                start_nanos = System.nanoTime();
                                TaskLogger.log(logger, task, queue, "starting");
                            }
                            long reschedule_in_nanos;
                            try {
                                // The long returned by runOnce is later handed to finishTask as
                                // the reschedule value for this task.
                                reschedule_in_nanos = task.runOnce();
                            } catch (Throwable throwable) {
                                // A failing run is logged with its duration and then rethrown, so
                                // the outer catch still finishes the task.
                                if (isFine) {
                                    TaskBackend backend = queue.runner.backend;
                                    long duration_nanos = System.nanoTime() - start_nanos;
                                    TaskLogger.log(logger, task, queue, "failed a run in " + TaskLogger.formatDuration(duration_nanos));
                                }
                                throw throwable;
                            }
                            if (isFine) {
                                TaskBackend backend = queue.runner.backend;
                                long duration_nanos = System.nanoTime() - start_nanos;
                                TaskLogger.log(logger, task, queue, "finished run in " + TaskLogger.formatDuration(duration_nanos));
                            }
                            TaskExecutor exec = (TaskExecutor) target;
                            // Finishing the current task and polling the next share one lock hold,
                            // so no other thread sees the executor between the two steps.
                            synchronized (exec) {
                                TaskExecutor.finishTask(exec, task, reschedule_in_nanos, true);
                                task = exec.pollNext();
                            }
                            // An empty queue ends the loop; otherwise the next task runs on this
                            // same thread without releasing it.
                            if (task == null) {
                                thread.setName(threadName);
                                return;
                            }
                        } catch (Throwable throwable) {
                            // On failure the task is finished with -1 and false. An
                            // InterruptedException only restores the thread's interrupt flag and
                            // the branch returns normally; any other throwable is rethrown. The
                            // finally block restores the thread name in both cases.
                            try {
                                TaskExecutor exec = (TaskExecutor) target;
                                synchronized (exec) {
                                    TaskExecutor.finishTask(exec, task, -1L, false);
                                }
                                if (!(throwable instanceof InterruptedException)) {
                                    throw throwable;
                                }
                                Thread.currentThread().interrupt();
                            } finally {
                                thread.setName(threadName);
                            }
                            return;
                        }
                    }
                }
                // Throws a NullPointerException whose message is the builder's current text.
                case 1: {
                    StringBuilder sb = (StringBuilder) target;
                    throw new NullPointerException(sb.toString());
                }
                // Wraps the stored exception as the cause of an unchecked RuntimeException.
                case 2: {
                    Exception e = (Exception) target;
                    throw new RuntimeException(e);
                }
                case 3:
                    ((FragmentTask) target).runPending();
                    return;
                // Reports the list view to its own focusableViewAvailable, passing itself as the
                // focusable view.
                case 4: {
                    ViewGroup viewGroup = ((FragmentHost) target).listView;
                    viewGroup.focusableViewAvailable(viewGroup);
                    return;
                }
                case 6:
                    ((AppContext2) ((UploadController) target).owner).processQueue();
                    return;
                // Signals a disconnect to the manager, using a ComponentName built from the
                // owner's context and the fixed service class name.
                case 7: {
                    ServiceConnector sc = (ServiceConnector) target;
                    ServiceManager manager = sc.manager;
                    manager.onDisconnected(new ComponentName(((AppContext) manager.owner).context,
                            "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
                // Builds a ServiceTask for the manager with argument 0 and passes it to the
                // owner's worker after ensureInitialized has been called on that worker.
                case 8: {
                    y_2 dr = (y_2) target;
                    ServiceConnector sc = (ServiceConnector) dr.E;
                    ServiceManager manager = sc.manager;
                    m4_2 helper = ((AppContext) manager.owner).worker;
                    AppContext.ensureInitialized(helper);
                    ServiceTask task = new ServiceTask(manager, 0);
                    helper.y0(task);
                    return;
                }
                // Start-up sequence for the context. Each component is created, initialized, and
                // then stored on ctx in a fixed order. After that comes the initialized flag, then
                // cache sizing, store maintenance, stale-row cleanup and the first start time. The
                // work ends with processQueue. checkThread runs at the start and again before the
                // cache step.
                case 9: {
                    AppContext2 ctx = (AppContext2) target;
                    ctx.executor().checkThread();
                    ctx.listenerHandler = new ListenerHandler(ctx);
                    f4_2 store = new f4_2(ctx);
                    store.q0();
                    ctx.store = store;
                    FlagStore fs2 = ctx.flags();
                    AppRuntime runtime = ctx.runtime;
                    Checks.checkNotNull(runtime);
                    fs2.runtime = runtime;
                    UploadWorker uw = new UploadWorker(ctx);
                    uw.initialize();
                    ctx.uploadWorker = uw;
                    AppContextHolder ach = new AppContextHolder(ctx);
                    ach.initialize();
                    ctx.contextHolder = ach;
                    BatchUploadTask but = new BatchUploadTask(ctx, 1);
                    but.initialize();
                    ctx.batchTask = but;
                    B4_2 b4 = new B4_2(ctx);
                    b4.q0();
                    ctx.measurementHelper = b4;
                    ctx.uploadController = new UploadController(ctx);
                    // A mismatch between registered and initialized counts is only logged as an
                    // error; start-up continues and the initialized flag is still set.
                    if (ctx.registeredCount != ctx.initializedCount) {
                        AppLogger appLogger = ctx.logger();
                        Integer num = ctx.registeredCount;
                        Integer once = ctx.initializedCount;
                        appLogger.errors.logArgs(num, once, "Not all upload components initialized");
                    }
                    // The flag is set only after every component field on ctx has been assigned.
                    ctx.initialized.set(true);
                    ctx.logger().info.log("UploadController is now fully initialized");
                    ctx.executor().checkThread();
                    // A cache size flag of zero or less leaves the cache unchanged. For example,
                    // 200 stores maxSize 200 under the cache lock and then calls trimToSize(200)
                    // after the lock is released.
                    int max = ctx.flags().getInt(null, Flags.cacheMaxSize);
                    if (max > 0) {
                        AppRuntime runtime_ = ctx.runtime;
                        AppContext2.checkInitialized(runtime_);
                        runtime_.checkThread();
                        BoundedCache bc = runtime_.cache;
                        // Resize the LRU cache.
                        if (max <= 0) {
                            bc.getClass();
                            throw new IllegalArgumentException("maxSize <= 0");
                        }
                        synchronized ((Lock) bc.lock) {
                            bc.maxSize = max;
                        }
                        bc.trimToSize(max);
                    }
                    f4_2 fs = ctx.store;
                    AppContext2.checkInitialized(fs);
                    fs.C0();
                    f4_2 fs3 = ctx.store;
                    AppContext2.checkInitialized(fs3);
                    fs3.n0();
                    fs3.p0();
                    // Cleanup runs only when the store's d1 check passes and the stale-age flag is
                    // nonzero.
                    if (fs3.d1()) {
                        FlagKey flag_val = Flags.triggerUriStaleMillis;
                        // A flag value of 0 disables the deletion entirely.
                        if (((Long) flag_val.get(null)).longValue() != 0L) {
                            SQLiteDatabase durableDbReference = fs3.h1();
                            AppContext ctx_ = (AppContext) fs3.C;
                            ctx_.clock.getClass();
                            // Deletes rows whose timestamp differs from now by more than the flag
                            // value in either direction. With now at 1,000,000 and a flag of
                            // 600,000, a row at 300,000 (off by 700,000) is removed. A row at
                            // 500,000 (off by 500,000) is kept, and so is a row in the future by
                            // less than 600,000.
                            int rowsDeleted = durableDbReference.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[] {String.valueOf(System.currentTimeMillis()),
                                    String.valueOf(flag_val.get(null))});
                            // A log line is written only when at least one row was removed.
                            if (rowsDeleted > 0) {
                                AppLogger logger = ctx_.logger;
                                AppContext.ensureInitialized(logger);
                                logger.info.logArg(Integer.valueOf(rowsDeleted), "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    UploadWorker worker = ctx.uploadWorker;
                    // The start time is written only while it is still 0, so later start-ups keep
                    // the first recorded time.
                    if (worker.startTime.get() == 0) {
                        TimestampPref ts = ctx.uploadWorker.startTime;
                        ctx.clock().getClass();
                        ts.set(System.currentTimeMillis());
                    }
                    // Queue processing starts last, after every component and cleanup step above
                    // has completed.
                    ctx.processQueue();
                    return;
                }
                // After ensureEnabled succeeds on the consent holder, records an event tagged
                // "legacy_log_event".
                case 10: {
                    AppContext ctx = (AppContext) target;
                    ConsentHolder consentHolder = ctx.consentHolder;
                    AppContext.ensureEnabled(consentHolder);
                    String reason = "legacy_log_event";
                    consentHolder.recordEvent(reason);
                    return;
                }
                // Asks the source context's uploader to schedule work after the delay held in the
                // scheduleDelay flag.
                case 11: {
                    MultiReceiver msgReceiver = (MultiReceiver) target;
                    AppContext ctx = (AppContext) msgReceiver.source;
                    ctx.uploader().scheduleIn((Long) Flags.scheduleDelay.get(null));
                    return;
                }
                case 12:
                    cancelPending();
                    return;
                // Teardown: every child is marked detached first. Children holding a handle also
                // release it with their token and have handle and handleState cleared. Afterwards
                // the releaser's resource is cancelled and cleared if present, and its input is
                // always nulled.
                case 13: {
                    ParentNode node = (ParentNode) target;
                    ChildNode[] currentDeps = node.children;
                    for (ChildNode child : currentDeps) {
                        child.setDetached(true);
                        ChildHandle handle = child.handle;
                        if (handle != null) {
                            handle.release(child.releaseToken);
                            child.handle = null;
                            child.handleState = null;
                        }
                    }
                    Releaser releaser = node.releaser;
                    Cancellable state = (Cancellable) releaser.resource;
                    if (state != null) {
                        state.cancel();
                        releaser.resource = null;
                    }
                    releaser.input = null;
                    return;
                }
                // Starts a fade-out. State 1 cancels the running animator first; state 2 reuses it
                // as it stands; any other state returns without change. The fade then runs from
                // the current animated value to 0 over 500 ms, so a value of 0.6 fades to 0 in
                // half a second, and the state becomes 3.
                case 14: {
                    ExpandAnimator animator = (ExpandAnimator) target;
                    int state = animator.animationState;
                    ValueAnimator va = animator.fadeAnimator;
                    if (state == 1) {
                        va.cancel();
                    } else if (state != 2) {
                        return;
                    }
                    animator.animationState = 3;
                    float current = ((Float) va.getAnimatedValue()).floatValue();
                    va.setFloatValues(current, 0.0f);
                    va.setDuration(500L);
                    va.start();
                    return;
                }
                // Delegates to the layout manager's gap check.
                case 15:
                    ((StaggeredGridLayoutManager) target).checkForGaps();
                    return;
                // Reports load failure code 1 to the owner's listener. A missing listener is
                // skipped, and a RemoteException is logged instead of thrown.
                case 16: {
                    AdFailureNotifier afn = (AdFailureNotifier) target;
                    AdLoadListener x = afn.owner.listener;
                    if (x != null) {
                        try {
                            x.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            DownloadPoller.logException("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                    return;
                }
                // Same failure report as kind 16, but through the notifier's own listener field.
                case 17: {
                    AdLoadNotifier aln = (AdLoadNotifier) target;
                    AdLoadListener x = aln.listener;
                    if (x != null) {
                        try {
                            x.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            DownloadPoller.logException("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                    return;
                }
                // Completes the callback with an empty list; a null callback is skipped and a
                // RemoteException is only logged.
                case 18: {
                    AdCompleteNotifier acn = (AdCompleteNotifier) target;
                    ic ic_ = acn.callback;
                    if (ic_ != null) {
                        try {
                            ic_.p4(Collections.emptyList());
                        } catch (RemoteException e) {
                            DownloadPoller.logException("Could not notify onComplete event.", e);
                        }
                    }
                    return;
                }
                // Calls w(1) on the target when it is non-null, logging and swallowing any
                // RemoteException.
                case 19: {
                    Xe xe = (Xe) target;
                    if (xe != null) {
                        try {
                            xe.w(1);
                        } catch (RemoteException e) {
                            DownloadPoller.logRemoteError("#007 Could not call remote method.", e);
                        }
                    }
                    return;
                }
                // Clears isPosted first so the callback can be posted again. If the drag helper is
                // still settling, the callback continues toward its target state; otherwise the
                // target state is applied directly, but only when the behaviour's state is 2.
                case 20: {
                    SheetCallback dismissAction = (SheetCallback) target;
                    dismissAction.isPosted = false;
                    BottomSheetBehavior bsb = (BottomSheetBehavior) dismissAction.behavior;
                    SheetState viewDragHelper = bsb.viewDragHelper;
                    if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                        dismissAction.continueSettlingToState(dismissAction.targetState);
                    } else {
                        int targetState = bsb.state;
                        if (targetState == 2) {
                            bsb.setStateInternal(dismissAction.targetState);
                        }
                    }
                    return;
                }
                // Finishes the activity only when the holder's shouldFinish flag is set.
                case 21: {
                    ActivityHolder holder = (ActivityHolder) target;
                    if (holder.shouldFinish) {
                        holder.activity.finish();
                    }
                    return;
                }
                case 22:
                    ((DialogTask) target).performAction();
                    return;
                // Runs the loader on the current thread; getClass throws a NullPointerException
                // before load if the target is null.
                case 23: {
                    Thread t = Thread.currentThread();
                    PendingLoader loader = (PendingLoader) target;
                    loader.getClass();
                    loader.load();
                    return;
                }
                case 24:
                    startContentFetch();
                    return;
                // One auto-scroll frame. Nothing happens unless the scroller is running, and each
                // frame that keeps scrolling reposts this same dispatcher for the next animation
                // frame.
                case 25: {
                    SmoothScroller scroller = (SmoothScroller) target;
                    if (scroller.running) {
                        // A pending reset restarts the timing at the current animation time,
                        // clears stopTime to -1 and sets stopValue to 0.5.
                        if (scroller.needsReset) {
                            scroller.needsReset = false;
                            ScrollAnimation smoothScroller = scroller.animation;
                            long ctm = AnimationUtils.currentAnimationTimeMillis();
                            smoothScroller.startTime = ctm;
                            smoothScroller.stopTime = -1L;
                            smoothScroller.deltaTime = ctm;
                            smoothScroller.stopValue = 0.5f;
                        }
                        ScrollAnimation sc_anime = scroller.animation;
                        // Scrolling stops once a stop time is set and the current time has passed
                        // that stop time plus the ramp-down period.
                        if (sc_anime.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > sc_anime.stopTime + sc_anime.rampDown) {
                            scroller.running = false;
                            return;
                        }
                        if (!scroller.shouldAnimate()) {
                            scroller.running = false;
                            return;
                        } else {
                            // A pending cancel sends one synthetic ACTION_CANCEL event (action 3)
                            // to the target view and recycles it, so any touch gesture in progress
                            // ends before scrolling.
                            if (scroller.needsCancel) {
                                scroller.needsCancel = false;
                                long now = SystemClock.uptimeMillis();
                                MotionEvent me = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                                scroller.target.onTouchEvent(me);
                                me.recycle();
                            }
                            ScrollAnimation smoothScroller_ = scroller.animation;
                            // A deltaTime of 0 means the timing was never started, so no frame
                            // delta can be measured.
                            if (smoothScroller_.deltaTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long ctm = AnimationUtils.currentAnimationTimeMillis();
                            float progress = smoothScroller_.getValueAt(ctm);
                            float f = 4.0f;
                            // deltaTime advances to now on every frame, so each delta covers only
                            // the time since the previous frame.
                            long t_delta = ctm - smoothScroller_.deltaTime;
                            smoothScroller_.deltaTime = ctm;
                            // The speed factor 4p - 4p² peaks at 1 when p is 0.5 and is 0 when p
                            // is 0 or 1. With p at 0.5, a 16 ms frame and a velocity of 2, dx is
                            // 32 pixels; the cast to int truncates any fraction.
                            float dx = t_delta * (f * progress + -4.0f * progress * progress) * smoothScroller_.targetVelocity;
                            scroller.listView.scrollListBy((int) dx);
                            View view = scroller.target;
                            WeakHashMap weakHashMap = ViewCompat.viewMap;
                            view.postOnAnimation(this);
                            return;
                        }
                    }
                    return;
                }
                // Delivers the value stored by a pending post.
                case 28:
                    flushCallbacks();
                    return;
                // Reached by kind 5, kinds 26 and 27, and any other kind without a label; resets
                // the target's drag state to 0.
                default: {
                    SheetState ss = (SheetState) target;
                    ss.setDragState(0);
                    return;
                }
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Swaps the pending value for NOT_SET under the data lock, then publishes it with setValue
     * outside the lock. Because the slot is reset, a later postValue sees NOT_SET and schedules a
     * fresh delivery instead of only overwriting a pending one.
     */
    private final void flushCallbacks() {
        Object mutex;
        LiveData cc = (LiveData) this.target;
        synchronized (cc.mDataLock) {
            LiveData cc_ = (LiveData) this.target;
            mutex = cc_.mPendingData;
            cc_.mPendingData = LiveData.NOT_SET;
        }
        cc.setValue(mutex);
    }

    /**
     * Starts the content thread only when the config is enabled, is not both ready and loaded, and
     * the Boolean from oa.b.r() is true. The work happens under config.lock and needs a non-null
     * main looper.
     */
    private final void startContentFetch() {
        AdConfigHolder config = (AdConfigHolder) this.target;
        boolean enabled = config.enabled;
        if (enabled && ((!config.isReady() || !config.isLoaded()) && ((Boolean) oa.b.r()).booleanValue())) {
            synchronized (config.lock) {
                if (Looper.getMainLooper() != null) {
                    // The thread object is created lazily on first use and reused on later calls.
                    if (config.thread == null) {
                        config.thread = new h8();
                    }
                    AdConfigHolder config_h8 = config;
                    h8 content_hash_thread = config_h8.thread;
                    boolean alreadyStarted = false;
                    // Field C, checked and set under lock E, records that the thread was started,
                    // so start() is reached at most once per thread object; the call itself
                    // happens after E is released.
                    synchronized (content_hash_thread.E) {
                        if (content_hash_thread.C) {
                            int log_tag = LogTags.tag;
                            DownloadPoller.log("Content hash thread already started, quitting...");
                            alreadyStarted = true;
                        } else {
                            content_hash_thread.C = true;
                        }
                    }
                    if (!alreadyStarted) {
                        content_hash_thread.start();
                    }
                    // This status line is logged even when the thread had already been started.
                    int log_tag = LogTags.tag;
                    DownloadPoller.logStatus("start fetching content...");
                }
            }
        }
    }

    /**
     * Under the holder's lock, cancels the pending task if one exists; the pending field itself is
     * left in place.
     */
    private final void cancelPending() {
        SyncHolder loader = (SyncHolder) this.target;
        synchronized (loader.lock) {
            SyncHolder loader_ = loader;
            SyncTask loadTask = (SyncTask) loader_.pending;
            if (loadTask != null) {
                loadTask.cancel();
            }
        }
    }

    /**
     * Throws the given throwable unchanged. T is inferred as RuntimeException at the call site, so
     * no checked exception has to be declared, and the erased cast does not convert the object.
     * The return type only lets callers write throw rethrow$(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
