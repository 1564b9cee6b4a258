/*
 * Single BroadcastReceiver whose onReceive behaviour is picked by a kind code fixed at
 * construction, with the target cast to the type that kind expects. Each kind either acts on the
 * target at once from the intent or passes work to an executor, scheduler or handler that the
 * target owns. A kind paired with a target of the wrong type fails with a ClassCastException when
 * a broadcast arrives, so callers must match the two.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import app.analytics.AppContext;
import app.analytics.AppLogger;
import app.audio.AudioRouteTracker;
import app.audio.AudioRouteUtils;
import app.common.Scheduler;
import app.consent.BasePlayerActivity;
import app.constraints.BatteryLowTag;
import app.constraints.BatteryStateTracker;
import app.constraints.PowerTag;
import app.constraints.StorageTag;
import app.jobs.ContextTask;
import app.mediasession.LegacySession;
import app.mediasession.SessionStub;
import app.network.DispatchUtils;
import app.network.NetworkMonitor;
import app.player.AudioSettings;
import app.system.ReceiverRegistry;
import app.system.UserPresenceTracker;
import app.tasks.Dispatcher;
import com.google.android.material.snackbar.Snackbar;
import app.work.Logger;
import app.work.SectionClamp;

import audiobook.data.AudiobookSection;

import com.google.android.gms.internal.ads.Eq;
import com.google.android.gms.internal.ads.Tv;
import com.google.android.gms.internal.ads.Y7;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.g7;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.rO;
import com.google.android.gms.internal.ads.z6_2;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.measurement.m4_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

// Broadcast receiver whose behaviour is selected by `kind`; `target` is the object it acts on.
public final class MultiReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    /**
     * Kinds 0 to 4, 14, 15 and any kind left to the default branch have no dedicated constructor
     * and are built through this or the three-argument form.
     */
    public MultiReceiver(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    public MultiReceiver(int kind, Object target, boolean unused) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The no-argument form binds kind 12 to Tv.d.
     */
    public MultiReceiver() {
        super();
        this.kind = 12;
        this.target = Tv.d;
    }

    public MultiReceiver(ReceiverRegistry registry) {
        this.kind = 5;
        this.target = registry;
    }

    public MultiReceiver(UserPresenceTracker tracker) {
        this.kind = 6;
        this.target = tracker;
    }

    public MultiReceiver(g7 callback) {
        this.kind = 8;
        this.target = callback;
    }

    public MultiReceiver(Y7 handler) {
        this.kind = 9;
        this.target = handler;
    }

    public MultiReceiver(jc owner, et target) {
        this.kind = 10;
        this.target = target;
    }

    public MultiReceiver(ke audioTracker) {
        this.kind = 13;
        this.target = audioTracker;
    }

    public MultiReceiver(Eq owner) {
        this.kind = 11;
        this.target = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            // Kind 0 does no provider work here; it posts a CarConnectionTask with code 2 to the
            // monitor's own executor.
            case 0 -> ((CarConnectionMonitor) target)
                    .executor.execute(new CarConnectionTask((CarConnectionMonitor) target, 2));
            case 1 -> {
                // Only media-button intents that carry a key event reach the session controller;
                // anything else is ignored.
                if (Objects.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
                    KeyEvent event = MediaButtonIntents.getKeyEvent(intent);
                    if (event != null) {
                        ((SessionStub) ((LegacySession) ((ResultSource) target).mediaSession.stub).impl)
                                .controller.dispatchMediaButtonEvent(event);
                    }
                }
            }
            case 2 -> {
                if (intent != null) {
                    String action = intent.getAction();
                    NetworkMonitor condition = (NetworkMonitor) target;
                    // An airplane-mode change posts message 10 only when the state extra exists,
                    // with arg1 set to 1 for on and 0 for off. A connectivity change posts message
                    // 9 with the current active NetworkInfo, which may be null.
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            final boolean isOnUi = intent.getBooleanExtra("state", false);
                            condition.handler.sendMessage(condition.handler.obtainMessage(10, isOnUi ? 1 : 0, 0));
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder builder = DispatchUtils.keyBuilder;
                        NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        condition.handler.sendMessage(condition.handler.obtainMessage(9, info));
                    }
                }
            }
            case 3 -> {
                // isInitialStickyBroadcast is true for the cached sticky intent delivered at
                // registration, so only later, live changes rebuild the route from the intent.
                if (!isInitialStickyBroadcast()) {
                    AudioRouteTracker audioRouteTracker = (AudioRouteTracker) target;
                    List ads = audioRouteTracker.getRoutes();
                    audioRouteTracker.update(
                            AudioRouteUtils.fromIntent(
                                    context, intent, (AudioSettings) audioRouteTracker.settings,
                                    (AudioDeviceInfo) audioRouteTracker.device, ads));
                }
            }
            case 4 -> {
                AppContext appContext = (AppContext) target;
                // A null intent, a null action and any action other than the batches one are each
                // logged as a warning and end the call; only the batches action queues a
                // Dispatcher with code 11 on the scheduler.
                if (intent == null) {
                    AppLogger o = appContext.logger;
                    AppContext.checkInitialized(o);
                    o.warnLog.log("App receiver called with null intent");
                    return;
                }
                final String intentAction = intent.getAction();
                if (intentAction == null) {
                    AppLogger o2 = appContext.logger;
                    AppContext.checkInitialized(o2);
                    o2.warnLog.log("App receiver called with null action");
                    return;
                }
                // The hash comparison is a cheap first filter: different hash codes mean different
                // strings, and equals settles the case of a matching hash.
                if (intentAction.hashCode() != 1279883384 || !intentAction.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    AppLogger o3 = appContext.logger;
                    AppContext.checkInitialized(o3);
                    o3.warnLog.log("App receiver called with unknown action");
                    return;
                }
                AppLogger o4 = appContext.logger;
                AppContext.checkInitialized(o4);
                o4.verboseLog.log("[sgtm] App Receiver notified batches are available");
                m4_2 queue = appContext.scheduler;
                AppContext.checkInitialized(queue);
                queue.y0(new Dispatcher(11, this));
            }
            case 5 -> {
                ReceiverRegistry reg = (ReceiverRegistry) target;
                // Keys of the weak map are receivers and values are their filters, matched by
                // action alone. All matches are gathered before any of them is called, so a
                // receiver that changes the map inside its onReceive does not break the entrySet
                // iteration.
                synchronized (reg) {
                    List<BroadcastReceiver> matches = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) reg.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matches.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    for (BroadcastReceiver r : matches) {
                        r.onReceive(context, intent);
                    }
                }
            }
            case 6 -> {
                // USER_PRESENT sets the flag and SCREEN_OFF clears it; any other action leaves it
                // as it was.
                if (Objects.equals(intent.getAction(), Intent.ACTION_USER_PRESENT)) {
                    ((UserPresenceTracker) target).userPresent = true;
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    ((UserPresenceTracker) target).userPresent = false;
                }
            }
            // Kinds 8, 9 and 14 ignore the intent and only call a fixed method on the target.
            case 8 -> ((g7) target).c();

            case 9 -> ((Y7) target).d(3);

            case 10 -> {
                // Only the becoming-noisy action is forwarded; other actions are ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    z6_2 noisyEvent = new z6_2(1);
                    ((et) target).g(noisyEvent);
                }
            }

            case 11 -> {
                Eq eq = (Eq) target;
                // The task is built with this receiver and the context and runs on the target's c
                // executor rather than here.
                zp task = new zp(this, context, 2);
                ((Executor) eq.c).execute(task);
            }
            case 12 -> {
                // SCREEN_OFF passes true and SCREEN_ON passes false to a, along with the current
                // tv.c, and b then records the same flag; other actions do nothing.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    Tv tv = (Tv) target;
                    tv.a(true, tv.c);
                    tv.b = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    Tv tv = (Tv) target;
                    tv.a(false, tv.c);
                    tv.b = false;
                }
            }
            case 13 -> {
                // Same sticky-broadcast filter as kind 3, here applied to the ke target.
                if (!isInitialStickyBroadcast()) {
                    ke audioTracker = (ke) target;
                    audioTracker.k(rO.a(context, intent, (oj) audioTracker.M, (AudioDeviceInfo) audioTracker.L, audioTracker.j()));
                }
            }

            case 14 -> ((j8) target).m();
            case 15 -> {
                BatteryStateTracker batteryStateTracker = (BatteryStateTracker) target;
                // The tracker's own kind chooses which family of broadcasts it handles; each
                // branch logs the action under its tag and reports TRUE or FALSE through onState.
                switch (batteryStateTracker.kind) {
                    case 0 -> {
                        final String action = intent.getAction();
                        if (action == null) {
                            return;
                        }
                        Logger logger = Logger.get();
                        String tag = PowerTag.tag;
                        logger.debug(tag, "Received " + action);
                        // Power disconnected or discharging reports FALSE, and power connected or
                        // charging reports TRUE; any other action is only logged.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING":
                                batteryStateTracker.onState(Boolean.FALSE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                            case "android.os.action.CHARGING":
                                batteryStateTracker.onState(Boolean.TRUE);
                                break;
                        }
                    }

                    case 1 -> {
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger logger = Logger.get();
                        String tag = BatteryLowTag.tag;
                        logger.debug(tag, "Received " + intent.getAction());
                        final String action = intent.getAction();
                        if (action != null) {
                            // outcome stays -1 for unknown actions, so neither onState call runs.
                            // Example: BATTERY_LOW gives outcome 1, which reports FALSE, and
                            // BATTERY_OKAY gives 0, which reports TRUE.
                            int outcome = -1;
                            switch (action) {
                                case "android.intent.action.BATTERY_LOW":
                                    outcome = 1;
                                    break;
                                case "android.intent.action.BATTERY_OKAY":
                                    outcome = 0;
                                    break;
                            }
                            switch (outcome) {
                                case 1 -> batteryStateTracker.onState(Boolean.FALSE);
                                case 0 -> batteryStateTracker.onState(Boolean.TRUE);
                            }
                        }
                    }

                    default -> {
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger logger = Logger.get();
                        String tag = StorageTag.tag;
                        logger.debug(tag, "Received " + intent.getAction());
                        final String action = intent.getAction();
                        if (action != null) {
                            // Here the codes run the other way: DEVICE_STORAGE_LOW gives 0 and
                            // reports FALSE, and DEVICE_STORAGE_OK gives 1 and reports TRUE.
                            int outcome = -1;
                            switch (action) {
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    outcome = 0;
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    outcome = 1;
                                    break;
                            }
                            switch (outcome) {
                                case 1 -> batteryStateTracker.onState(Boolean.TRUE);
                                case 0 -> batteryStateTracker.onState(Boolean.FALSE);
                            }
                        }
                    }
                }
            }
            // Kind 7 and every kind without its own branch land here and hand a ContextTask with
            // code 27 to the scheduler's executor.
            default ->
                    ((Scheduler) target)
                            .executor.execute(new ContextTask(this, context, 27));
        }
    }
}
