/*
 * Packs many small deferred jobs into one Runnable type: player metadata and analytics delivery,
 * task-queue steps, work cancellation and listener fan-out, network-type detection, audio-manager
 * setup and wake-lock threads. Because owner and value are plain Objects, each case casts them to
 * the types it expects. A caller must therefore pair the kind with matching objects, or run fails
 * with ClassCastException. Kinds with no case of their own, such as 8 to 11, 22, 23 and anything
 * above 28, fall into the default wake-lock branch.
 */
package app.playback;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import async.Outcome;
import audio.AudioManagerHolder;
import common.Binding;
import constraints.ConstraintListener;
import database.QueryBlock;
import database.TaskQueue;
import delivery.Priority;
import engine.DecoderStats;
import engine.MetadataEvent;
import engine.Payload;
import engine.Player;
import engine.StateUpdate;
import engine.Wrapper;
import events.Holder;
import format.Metadata;
import fragments.UserReviewsFragment;
import logs.ListStore;
import media.ListenerEvent;
import app.media.MultiReceiver;
import media.Vendor;
import messages.Event;
import operations.WorkCanceller;
import power.WakeLockController;
import reports.SessionManager;
import requests.Dispatcher;
import requests.Request;
import requests.RequestTask;
import sending.ReportQueue;
import sinks.EventSink;
import source.MediaPeriodId;
import specs.SpecDao;
import specs.WorkId;
import state.StateHolder;
import support.Relay;
import trackers.ConstraintTracker;
import transport.TransportContext;
import transport.TransportHandle;
import app.http.TransportRuntime;
import util.HandlerWrapper;
import util.NetworkMonitor;
import util.Signal;
import util.StateTask;
import util.Util;
import util.WakeLock;
import work.ExecutionListener;
import work.Processor;
import work.WorkRuntime;
import work.WorkToken;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import audiobook.data.AudiobookData;

import com.google.android.gms.internal.ads.Vv;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.zx;
import com.google.android.material.button.MaterialButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Q_2;
import com.google.common.util.concurrent.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.DownloadStarter;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/* Runs one of several deferred actions, selected by kind, on the owner and value it was created with. */
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch of run; it is set at construction and never changed.
     */
    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * Builds kind 12, with the p_2 instance as owner and the ListenableFuture as value.
     */
    public TaskRunnable(p_2 future, int i, ListenableFuture listenableFuture) {
        this.kind = 12;
        this.owner = future;
        this.value = listenableFuture;
    }

    /**
     * General form: the caller's int becomes kind, so owner and value must match what that kind's
     * case casts them to.
     */
    public TaskRunnable(Object owner, Object value, int i) {
        this.kind = i;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Start value for the network-type result of kind 27; subtypes 1 and 2 break out without
        // assigning, so they report 3.
        int i = 3;
        switch (this.kind) {
            case 0: {
                Holder holder = (Holder) this.owner;
                String str = Util.TAG;
                Player player = holder.wrapper.player;
                // The metadata is stored on the player before message 25 is sent, so the field
                // already holds the new value when the message goes out.
                Metadata metadata = player.currentFormat = (Metadata) this.value;
                MetadataEvent metadataEvent = new MetadataEvent(metadata);
                player.handler.sendMessage(25, metadataEvent);
                return;
            }
            case 1: {
                Holder holder = (Holder) this.owner;
                DecoderStats stats = (DecoderStats) this.value;
                // Entering and leaving the stats monitor makes writes done under that lock visible
                // to this thread before the stats are reported.
                synchronized (stats) {
                }
                Wrapper wrapper = holder.wrapper;
                String str = Util.TAG;
                AnalyticsCollector analytics = wrapper.player.analytics;
                // The event time is taken for the collector's current queue period, which must be
                // a MediaPeriodId for the cast to succeed.
                EventTime eventTime = analytics.eventTime((MediaPeriodId) analytics.queue.current);
                analytics.sendEvent(eventTime, 1020, new ListenerEvent(eventTime, stats));
                return;
            }
            case 2: {
                Holder holder = (Holder) this.owner;
                String str = Util.TAG;
                Relay.forward(holder.wrapper.player.relayTarget, (Payload) this.value);
                return;
            }
            case 3: {
                Runnable runnable = (Runnable) this.owner;
                TaskQueue taskQueue = (TaskQueue) this.value;
                try {
                    // queue.next() sits in finally, so the queue advances even when the task
                    // throws; the exception still propagates afterwards.
                    runnable.run();
                } finally {
                    taskQueue.next();
                }
                return;
            }
            case 4: {
                // Marks the entry keyed by the value string as false.
                Boolean flag = Boolean.FALSE;
                ((SessionManager) this.owner).updateFlag((String) this.value, flag);
                return;
            }
            case 5: {
                int[] states = MaterialButton.t0;
                // The value runnable runs before the layout changes, so anything it alters is
                // covered by the following requestLayout.
                MaterialButton button = (MaterialButton) this.owner;
                ((Runnable) this.value).run();
                LinearLayout.LayoutParams layoutParams = button.i0;
                // When i0 holds params, they are applied once, then i0 is cleared and f0 reset;
                // layout is requested either way.
                if (layoutParams != null) {
                    button.setLayoutParams(layoutParams);
                    button.i0 = null;
                    button.f0 = -2.1474836E09F;
                }
                button.requestLayout();
                return;
            }
            case 6: {
                // The Binding supplies both the ListStore target and the String key, so the owner
                // must carry both in those types.
                Binding binding = (Binding) this.owner;
                ((ListStore) binding.target).write((String) binding.key, (List) this.value);
                return;
            }
            case 7: {
                ReportQueue reportQueue = (ReportQueue) this.owner;
                // Any Exception from scheduling is caught, so the latch countdown after the try
                // still runs and a waiting thread is released.
                try {
                    TransportHandle transport = reportQueue.transport;
                    Priority priority = Priority.HIGHEST;
                    // A HIGHEST-priority form of the transport context is handed to the shared
                    // TransportRuntime scheduler.
                    TransportContext transportContext = ((TransportContext) transport.context).withPriority(priority);
                    TransportRuntime.getInstance().scheduler.schedule(transportContext, 1);
                } catch (Exception e) {
                }
                ((CountDownLatch) this.value).countDown();
                return;
            }
            case 12: {
                ListenableFuture future = (ListenableFuture) this.value;
                ((p_2) this.owner).C(future);
                return;
            }
            case 13:
                ((p_2) this.owner).z((Outcome) this.value);
                return;
            case 14: {
                Dispatcher dispatcher = (Dispatcher) this.owner;
                Request request = (Request) this.value;
                RequestTask requestTask = new RequestTask(request, dispatcher);
                // The request runs on the dispatcher's executor, not on the thread that runs this
                // task.
                dispatcher.executor.execute(requestTask);
                return;
            }
            case 15:
                ((EventSink) this.owner).accept((Event) this.value);
                return;
            case 16: {
                Runnable runnable = (Runnable) this.value;
                // Same as kind 3 with owner and value swapped: here value is the task and owner is
                // the queue.
                TaskQueue taskQueue = (TaskQueue) this.owner;
                try {
                    runnable.run();
                } finally {
                    taskQueue.next();
                }
                return;
            }
            case 17: {
                Processor processor = (Processor) this.owner;
                WorkId workId = (WorkId) this.value;
                ArrayList list;
                // Listeners are copied under processor.lock and called after it is released, so
                // the lock is not held during callbacks and later changes to the list do not
                // affect this loop.
                synchronized (processor.lock) {
                    list = new ArrayList<>(processor.listeners);
                }
                for (ExecutionListener listener : (ArrayList<ExecutionListener>) list) {
                    listener.onExecuted(workId, false);
                }
                return;
            }
            case 18:
                ((Vv) ((Vendor) this.owner).delegate).O((WorkToken) this.value, 3);
                return;
            case 19: {
                Iterator iterator = ((List) this.owner).iterator();
                // Each listener in the owner list receives the tracker's state, which is read
                // again for every listener.
                while (iterator.hasNext()) {
                    ((ConstraintListener) iterator.next()).onChanged(((ConstraintTracker) this.value).state);
                }
                return;
            }
            case 20: {
                SpecDao specDao = ((WorkDatabase) this.owner).w();
                QueryBlock queryBlock = new QueryBlock(10);
                // Runs the query built from QueryBlock(10) on the spec database and cancels each
                // id it returns through the value WorkRuntime; an empty result cancels nothing.
                for (String id : (List<String>) UserDataStore.runQuery(specDao.database, true, false, queryBlock)) {
                    WorkCanceller.cancel((WorkRuntime) this.value, id);
                }
                return;
            }
            case 21: {
                // Converts the UUID to its string form for WorkCanceller.cancel, which takes ids
                // as strings.
                String id = ((UUID) this.value).toString();
                WorkCanceller.cancel((WorkRuntime) this.owner, id);
                return;
            }
            case 24: {
                // The AudioManager is published in a static field before the signal opens, so a
                // thread released by the signal can read it.
                AudioManagerHolder.audioManager = (AudioManager) ((Context) this.owner).getSystemService("audio");
                ((Signal) this.value).open();
                return;
            }
            case 25: {
                StateHolder stateHolder = (StateHolder) this.owner;
                Object state = stateHolder.state;
                // The update is applied to the old state, and the result is stored in the holder
                // before any notification is posted.
                Object updated = stateHolder.state = ((StateUpdate) this.value).apply(state);
                StateTask stateTask = new StateTask(stateHolder, updated, 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateHolder.handler;
                // The StateTask is posted only while the handler's looper thread is alive;
                // otherwise the new state is kept but no task is posted.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(stateTask);
                }
                return;
            }
            case 26: {
                NetworkMonitor networkMonitor = (NetworkMonitor) this.owner;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a MultiReceiver built around the monitor for connectivity-change
                // broadcasts on the value Context.
                MultiReceiver receiver = new MultiReceiver(16, networkMonitor);
                ((Context) this.value).registerReceiver(receiver, intentFilter);
                return;
            }
            case 27: {
                // The owner is a MultiReceiver whose target is the NetworkMonitor to report to;
                // the value is the Context used for system services.
                NetworkMonitor networkMonitor2 = (NetworkMonitor) ((MultiReceiver) this.owner).target;
                Context context = (Context) this.value;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active connection to a network type; 0 when it cannot be determined.
                resolved:
                {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            // A SecurityException from getActiveNetworkInfo reports 0.
                            i = 0;
                            break resolved;
                        }
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            // No active network, or one that is not connected, reports 1.
                            i = 1;
                            break resolved;
                        }
                        int type = activeNetworkInfo.getType();
                        // Types 0, 4 and 5 go on to the subtype switch below; type 1
                        // (ConnectivityManager.TYPE_WIFI) gives 2, 6 gives 5, 9 gives 7 and any
                        // other type gives 8.
                        if (type != 0) {
                            if (type == 1) {
                                i = 2;
                                break resolved;
                            }
                            if (type != 4 && type != 5) {
                                if (type != 6) {
                                    if (type != 9) {
                                        i = 8;
                                    } else {
                                        i = 7;
                                    }
                                } else {
                                    i = 5;
                                }
                                break resolved;
                            }
                        }
                        // Worked examples: subtype 13 gives 5, 18 gives 2, 1 or 2 keep the initial
                        // 3, 20 gives 9 only from API 29, and unlisted subtypes give 6.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                break resolved;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                i = 4;
                                break resolved;
                            case 13:
                                i = 5;
                                break resolved;
                            case 18:
                                i = 2;
                                break resolved;
                            case 20:
                                if (Build.VERSION.SDK_INT >= 29) {
                                    i = 9;
                                    break resolved;
                                }
                                // Below API 29, subtype 20 leaves the switch normally and reaches
                                // the assignment of 0 below.
                                break;
                            default:
                                i = 6;
                                break resolved;
                        }
                    }
                    // Reached only when connectivityManager is null or when subtype 20 runs below
                    // API 29; every other path breaks past it.
                    i = 0;
                }
                // Below API 31, or for any result other than 5, the value is reported directly;
                // otherwise the telephony path below is tried.
                if (Build.VERSION.SDK_INT < 31 || i != 5) {
                    networkMonitor2.onNetworkType(i);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    op callback = new op(1, networkMonitor2);
                    // The callback, built around the monitor, is registered on the monitor's
                    // executor and unregistered at once; if either call throws a RuntimeException,
                    // 5 is reported directly instead.
                    telephonyManager.registerTelephonyCallback(networkMonitor2.executor, callback);
                    telephonyManager.unregisterTelephonyCallback(callback);
                    return;
                } catch (RuntimeException e) {
                    networkMonitor2.onNetworkType(5);
                    return;
                }
            }
            case 28:
                // Passes cancellation from the owner future to the value future without
                // interrupting it; an owner that is not cancelled leaves the value alone.
                if (((Q_2) this.owner).isCancelled()) {
                    ((ListenableFuture) this.value).cancel(false);
                }
                return;
            default: {
                zx wakeLockManager = (zx) ((WakeLockController) this.owner).manager;
                AtomicBoolean enabled = (AtomicBoolean) this.value;
                // The wake-lock thread is started only while the flag is true; a false flag makes
                // this task do nothing.
                if (enabled.get()) {
                    new Thread(new WakeLock(wakeLockManager, enabled, 0), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
        }
    }
}
