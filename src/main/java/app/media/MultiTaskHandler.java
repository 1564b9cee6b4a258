/*
 * A single class implements many unrelated callback interfaces, and each instance carries an
 * integer kind plus two untyped objects, owner and payload. Every method casts owner and payload
 * to the types that its branch expects, so a kind must be created with matching objects or the
 * first cast throws ClassCastException. The work spans several areas: player and analytics event
 * dispatch, controller and session command updates, subtitle sample collection, purchase checks,
 * event-store cleanup, remote-config fetch bookkeeping and codec capability checks. The largest
 * path is reportPlayerStats, which turns a batch of flagged player events into session-tracker
 * updates and platform playback metrics events.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.zp;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseCommonRegistrar;

import analytics.AnalyticsHub;
import analytics.ErrorCodes;
import analytics.EventMoment;
import analytics.LibraryInfoSource;
import analytics.MetricsCollector;
import analytics.MetricsEvents;
import analytics.PlaybackSessionTracker;
import analytics.TrackedSession;
import app.util.MultiTypeHolder;
import app.util.ResultBuilder;
import app.util.ResultIterator;
import app.util.ResultList;
import app.util.ResultMap;
import app.util.Results;
import audio.AudioInitFailure;
import audio.AudioWriteFailure;
import billing.ProductDetailsTask;
import billingclient.BillingConnection;
import billingclient.BillingOutcome;
import billingclient.PurchasesCallback;
import codec.CodecDetails;
import codec.CodecFailure;
import codec.CodecRenderer;
import codec.CodecScorer;
import codec.CodecSelector;
import codec.DecoderInitFailure;
import common.AppUtils;
import components.ComponentFactory;
import configerrors.ThrottledException;
import datasource.ApiHelper;
import datasource.BadContentTypeException;
import datasource.BadResponseCodeException;
import datasource.FileSourceException;
import datasource.HttpFailure;
import datasource.NetworkBlockedException;
import debug.Inspector;
import decoder.SampleBuffer;
import deferred.DeferredHandler;
import deferred.DeferredValue;
import drm.DrmFailure;
import drm.DrmKeysExpiredException;
import drm.DrmSchemeException;
import encoding.CueSerializer;
import exoplayer.PlayerFailure;
import exoplayer.PlayerImpl;
import extractor.ContainerReader;
import extractor.ExtractorSource;
import extractor.ParserFactory;
import fallback.FallbackReader;
import functions.Producer;
import futures.CancellationFuture;
import futures.FutureCompleter;
import futures.FutureResolver;
import mediacommon.BundleListHolder;
import mediacommon.DrmData;
import mediacommon.EventFlags;
import mediacommon.MediaConstants;
import mediacommon.MediaDetails;
import mediacommon.MediaEntry;
import mediacommon.ParserFailure;
import mediacommon.PlaybackFailure;
import mediacommon.PlayerCommands;
import mediacommon.PlayerListener;
import mediacommon.TimelineInfo;
import mediacommon.TrackFormat;
import mediacommon.TrackGroupInfo;
import mediacommon.TrackGroupState;
import mediacommon.TrackOverride;
import mediacommon.TrackParameters;
import mediacommon.TrackParametersBuilder;
import mediacommon.TracksInfo;
import mediautil.BackgroundTask;
import mediautil.EventsFlushedListener;
import mediautil.ListenerEvent;
import mediautil.MediaUtil;
import mediautil.NetworkTypeMonitor;
import mediautil.ValueConsumer;
import metrics.DropReason;
import registry.ComponentLookup;
import remoteconfig.ConfigCache;
import remoteconfig.ConfigContainer;
import remoteconfig.ConfigMetadata;
import remoteconfig.FetchHandler;
import scheduling.EventUploader;
import source.LoadInfo;
import source.PeriodId;
import source.SourceEventListener;
import source.SourceFactory;
import store.LocalEventStore;
import sync.GuardedWork;
import tasks.ContinuationStep;
import tasks.SuccessStep;
import tasks.TaskHandle;
import taskutil.TaskFactory;
import text.EncodedSample;
import text.SubtitleReader;
import text.TimedCues;
import unit.UnitValue;
import versions.VersionEntry;
import work.CancelFlagSetter;
import work.CancellableRunner;
import work.SameThreadExecutor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

// Shared implementation of several callbacks; kind selects which behaviour a method runs.
public final class MultiTaskHandler implements RemoteTask, ListenerEvent, SessionTask, AsyncCallable, ValueConsumer,
        AsyncSessionStep, PurchasesCallback, EventsFlushedListener, GuardedWork, BackgroundTask, CodecScorer,
        ExtractorSource, DeferredHandler, FutureResolver, ComponentFactory, SuccessStep, ContinuationStep {
    /**
     * Fixed at construction and used by methods that switch on it. Any value with no case in a
     * given method runs that method's default branch, and methods without a switch ignore it
     * entirely.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its runtime type depends on kind and on which interface
     * method is called, so an instance is only usable through the methods its constructor
     * arguments were built for.
     */
    public final Object owner;
    /**
     * Second argument captured at construction, for example a reason code, a parameter set, a list
     * or a surface. Its cast type is chosen per branch, exactly like owner.
     */
    public final Object payload;

    /**
     * Kind 1 forwards a media item transition to a player listener. Every other kind treats the
     * argument as the metrics collector and records the format of a finished load as pending, for
     * reportPlayerStats to report later.
     */
    @Override
    public final void handleEvent(Object obj) {
        switch (this.kind) {
            case 1: {
                PlayerListener listener = (PlayerListener) obj;
                // The payload is unboxed from Integer, so a null payload throws
                // NullPointerException before the listener is called.
                int reason = (Integer) this.payload;
                listener.onItemTransition((MediaEntry) this.owner, reason);
                return;
            }
            default: {
                MetricsCollector collector = (MetricsCollector) obj;
                EventMoment eventTime = (EventMoment) this.owner;
                PeriodId periodId = eventTime.periodId;
                // A load with no period id is ignored, because no session id can be resolved for
                // it.
                if (periodId != null) {
                    LoadInfo loadInfo = (LoadInfo) this.payload;
                    TrackFormat format = (TrackFormat) loadInfo.format;
                    // A load without a format fails fast here rather than leaving a holder with a
                    // null format.
                    Objects.requireNonNull(format);
                    TimelineInfo timeline = eventTime.timeline;
                    // The session id comes from the event's timeline and period, so the pending
                    // format is attributed to the right playback session when isReady later checks
                    // the holder.
                    String sessionId = collector.sessionTracker.sessionIdFor(timeline, periodId);
                    MultiTypeHolder holder = new MultiTypeHolder(format, sessionId, 4);
                    int trackType = loadInfo.trackType;
                    // Track types map to slots: 0 and 2 go to pendingVideo, 1 to pendingAudio, 3
                    // to pendingText, and any other type is dropped. For example, trackType 0
                    // skips this whole block and falls through to the video assignment.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            collector.pendingAudio = holder;
                            return;
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }
                            collector.pendingText = holder;
                            return;
                        }
                    }
                    // Reached only for track type 0 or 2. A newer load overwrites a holder that
                    // has not been reported yet.
                    collector.pendingVideo = holder;
                }
                return;
            }
        }
    }

    /**
     * Kinds 8, 9, 10 and 22 act on controller binders, sessions and source listeners. Every other
     * kind runs the subtitle branch, which collects decoded cues.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 8: {
                ControllerBinder binder = (ControllerBinder) obj;
                ControllerImpl controller = (ControllerImpl) this.owner;
                TrackParameters parameters = (TrackParameters) this.payload;
                // With no overrides, the parameters are passed to the binder unchanged.
                ResultMap overrides = parameters.overrides;
                if (!overrides.isEmpty()) {
                    // Overrides are cleared and then re-added one by one, so each can be re-bound
                    // to the track group instance the player currently knows under the same id.
                    TrackParametersBuilder builder = parameters.buildUpon().clearOverrides();
                    Iterator iterator = overrides.valueView().itemIterator();
                    while (iterator.hasNext()) {
                        TrackOverride override = (TrackOverride) iterator.next();
                        TrackGroupInfo group = override.group;
                        TrackGroupInfo known = (TrackGroupInfo) controller.player.trackGroupsById.get(group.id);
                        // A known group is substituted only when it has the same length, which
                        // keeps the override's track indices in range. Otherwise the original
                        // override is kept as it is.
                        if (known != null && override.group.length == known.length) {
                            builder.addOverride(new TrackOverride(known, override.trackIndices));
                            continue;
                        }
                        builder.addOverride(override);
                    }
                    parameters = builder.build();
                }
                binder.applyTrackParameters(parameters);
                return;
            }
            case 9: {
                ControllerBinder binder = (ControllerBinder) obj;
                ControllerImpl controller = (ControllerImpl) this.owner;
                // The session reference must still resolve. A cleared reference throws here,
                // before the binder is touched.
                Objects.requireNonNull((SessionInstance) controller.sessionRef.get());
                Surface surface = (Surface) this.payload;
                // A null surface detaches the surface and clears surfaceBox. Otherwise a new
                // SurfaceBox is created, stored on the controller and passed to the binder, so
                // both hold the same box.
                if (surface == null) {
                    binder.attachSurface(null);
                    controller.surfaceBox = null;
                } else {
                    binder.attachSurface(controller.surfaceBox = new SurfaceBox(surface));
                }
                return;
            }
            case 10: {
                SessionInstance session = (SessionInstance) ((ControllerImpl) this.owner).sessionRef.get();
                // Nothing happens when the session is gone or already released. The false argument
                // is passed through unchanged to handleController.
                if (session != null && !session.isReleased()) {
                    session.handleController((ControllerInfo) this.payload, false);
                }
                return;
            }
            case 22: {
                SourceEventListener listener = (SourceEventListener) obj;
                SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.owner;
                int windowIndex = dispatcher.windowIndex;
                LoadInfo loadInfo = (LoadInfo) this.payload;
                // The dispatcher supplies both the window index and the period id, so every
                // listener receives the same identifiers for this load.
                listener.onLoadInfo(windowIndex, (PeriodId) dispatcher.periodId, loadInfo);
                return;
            }
            // Subtitle branch. Each TimedCues becomes an EncodedSample keyed by its start time,
            // with its cues encoded together with the duration, and is always appended to
            // reader.samples.
            default: {
                TimedCues timedCues = (TimedCues) obj;
                SubtitleReader reader = (SubtitleReader) this.owner;
                EncodedSample sample = new EncodedSample(timedCues.startTime,
                        CueSerializer.encode(timedCues.cues, timedCues.duration));
                reader.samples.add(sample);
                long endTime = timedCues.endTime;
                // The code treats -9223372036854775807L as "no time": an unknown end time is never
                // folded into the running maximum, and a latest value equal to it is replaced
                // outright.
                if (endTime != -9223372036854775807L) {
                    AtomicLong latest = (AtomicLong) this.payload;
                    // Keeps the largest end time seen. For example, latest unset and endTime 5000
                    // gives 5000; a following endTime of 3000 leaves it at 5000.
                    latest.set(latest.get() == -9223372036854775807L ? endTime : Math.max(latest.get(), endTime));
                }
                long limit = reader.seekTime;
                // The sample is written at once when no seek time is set, or when the cue ends at
                // or after it. With seekTime 10000 and endTime 8000, the sample is stored but not
                // written. A cue whose end time is the "no time" value is not written while a seek
                // time is set, because that value is below any real limit.
                if (limit == -9223372036854775807L || endTime >= limit) {
                    reader.writeSample(sample);
                }
                return;
            }
        }
    }

    /**
     * Purchase-query callback for the menu. Any non-empty purchase list counts as a purchase; the
     * items themselves are not inspected.
     */
    @Override
    public final void accept(BillingOutcome result, List purchases) {
        Inspector.inspect(result);
        Inspector.inspect(purchases);
        int hasPurchases = purchases.size() > 0 ? 1 : 0;
        MenuPresenter menuPresenter = (MenuPresenter) this.owner;
        MenuActivity menuActivity = (MenuActivity) menuPresenter.activity;
        // The stored premium flag is read before deciding, so an already-premium user with
        // purchases triggers no further work.
        boolean isPremium = menuActivity.getSharedPreferences("com.user.data", 0).getBoolean("isPremium", false);
        BillingConnection connection = (BillingConnection) this.payload;
        // With purchases and no stored premium flag, the connection is disconnected, premium is
        // persisted and ProductDetailsTask is posted to the UI thread. With purchases and the flag
        // already set, nothing happens.
        if (hasPurchases != 0) {
            if (!isPremium) {
                connection.disconnect();
                AppUtils.setPremium(menuActivity, true);
                menuActivity.runOnUiThread(new ProductDetailsTask(menuPresenter, 1));
            }
            return;
        }
        // With no purchases, an "inapp" purchase query is started. Its listener receives the
        // stored premium flag, the connection and the presenter.
        PurchasesCallback callback = new InAppPurchasesListener(isPremium, connection, menuPresenter);
        // runAsync is given a 30000 ms limit, a callback handler and a background executor. A null
        // return means the query did not start, and the code then takes the failure path that
        // follows.
        if (BillingConnection.runAsync(
                new com.google.android.gms.internal.consent_sdk.h_2(connection, callback, "inapp"), 30000L,
                new zp(connection, callback, 25), connection.callbackHandler(),
                connection.backgroundExecutor()) == null) {
            // In that case the connection's timeoutResult is logged with logFailure(25, 9, ...),
            // and the listener is called directly, so it still runs exactly once.
            BillingOutcome outcome = connection.timeoutResult();
            connection.logFailure(25, 9, outcome);
            com.google.android.gms.internal.play_billing.o_2 emptyList =
                    com.google.android.gms.internal.play_billing.r_2.D;
            callback.accept(outcome, com.google.android.gms.internal.play_billing.v_2.G);
        }
    }

    /**
     * The collector reacts to one batch of flagged player events. It updates the session tracker
     * first, then DRM, underrun, error, format, network and state metrics, and finally handles the
     * flag that closes all sessions. Order matters: state events depend on errorSeen and seeking,
     * which are updated earlier in the same call.
     */
    @Override
    public final void reportPlayerStats(Object obj, EventFlags events) {
        AnalyticsHub hub = (AnalyticsHub) this.owner;
        PlayerImpl player = (PlayerImpl) this.payload;
        MetricsCollector collector = (MetricsCollector) obj;
        // eventTimes holds the latest EventMoment the hub recorded for each event flag.
        SparseArray eventTimes = hub.eventTimes;
        SparseArray eventTimesByFlag = new SparseArray<>(events.flags.size());
        // The moments for all set flags are copied up front. Every flagged event must have a
        // recorded moment, or requireNonNull throws before any collector state changes.
        for (int i = 0; i < events.flags.size(); i++) {
            int event = events.keyAt(i);
            EventMoment eventTime = (EventMoment) eventTimes.get(event);
            Objects.requireNonNull(eventTime);
            eventTimesByFlag.append(event, eventTime);
        }
        // An empty batch does nothing at all, not even the state or network checks.
        if (events.flags.size() != 0) {
            for (int i = 0; i < events.flags.size(); i++) {
                int event = events.keyAt(i);
                EventMoment eventTime = (EventMoment) eventTimesByFlag.get(event);
                Objects.requireNonNull(eventTime);
                // Event 0 moves the tracker to the new timeline. Sessions that cannot be resolved
                // on it, or are already finished, are removed; the current one is closed, and
                // created ones are reported as finished.
                if (event == 0) {
                    PlaybackSessionTracker tracker = collector.sessionTracker;
                    synchronized (tracker) {
                        Objects.requireNonNull(tracker.listener);
                        TimelineInfo previousTimeline = tracker.currentTimeline;
                        tracker.currentTimeline = eventTime.timeline;
                        Iterator iterator = tracker.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            TrackedSession session = (TrackedSession) iterator.next();
                            // Keeping a session requires both conditions. Because of
                            // short-circuiting, isFinishedAt is only checked for sessions that
                            // resolved on the new timeline.
                            if (session.resolveAfterTimelineChange(previousTimeline, tracker.currentTimeline)
                                    && !session.isFinishedAt(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            // The current session is closed before its finish is reported, so the
                            // listener sees the session already closed.
                            if (session.sessionId.equals(tracker.currentSessionId)) {
                                tracker.closeSession(session);
                            }
                            if (session.isCreated) {
                                tracker.listener.onSessionFinished(eventTime, session.sessionId);
                            }
                        }
                        // Runs after pruning, so the current session is chosen only from the
                        // sessions that survived.
                        tracker.updateCurrent(eventTime);
                    }
                } else if (event == 11) {
                    PlaybackSessionTracker tracker = collector.sessionTracker;
                    int discontinuityReason = collector.discontinuityReason;
                    synchronized (tracker) {
                        Objects.requireNonNull(tracker.listener);
                        // automatic is 1 only when the collector's discontinuity reason is 0.
                        int automatic = discontinuityReason == 0 ? 1 : 0;
                        Iterator iterator = tracker.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            TrackedSession session = (TrackedSession) iterator.next();
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove();
                                boolean isCurrent = session.sessionId.equals(tracker.currentSessionId);
                                if (isCurrent) {
                                    tracker.closeSession(session);
                                }
                                if (session.isCreated) {
                                    if (automatic != 0 && isCurrent) {
                                        boolean active = session.isActive;
                                    }
                                    tracker.listener.onSessionFinished(eventTime, session.sessionId);
                                }
                            }
                        }
                        tracker.updateCurrent(eventTime);
                    }
                } else {
                    // Every other flagged event only lets the tracker update its sessions for that
                    // moment.
                    collector.sessionTracker.updateSessions(eventTime);
                }
            }
            // One timestamp is shared by every event built in this call, so all their times since
            // collector creation line up.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A timeline change also refreshes timeline metrics, but only while a metrics builder
            // exists.
            if (events.flags.get(0)) {
                EventMoment eventTime = (EventMoment) eventTimesByFlag.get(0);
                Objects.requireNonNull(eventTime);
                if (collector.metricsBuilder != null) {
                    collector.updateTimeline(eventTime.timeline, eventTime.periodId);
                }
            }
            // When the tracks change, the DRM type is reported from the first selected track
            // format that carries DRM data, scanning groups in order.
            if (events.flags.get(2) && collector.metricsBuilder != null) {
                ResultIterator groups = player.currentTracks().groups.listIterator(0);
                DrmData drmData;
                // Find the DRM data of the first selected track that has any.
                search:
                while (true) {
                    if (!groups.hasNext()) {
                        drmData = null;
                        break;
                    }
                    TrackGroupState group = (TrackGroupState) groups.next();
                    // Only selected tracks are considered. Formats without DRM data are skipped
                    // and the scan moves on.
                    for (int i = 0; i < group.length; i++) {
                        if (group.selected[i]) {
                            drmData = group.group.formats[i].drmData;
                            if (drmData != null) {
                                break search;
                            }
                        }
                    }
                }
                // The first recognised scheme wins: WIDEVINE_UUID gives 3, PLAYREADY_UUID 2,
                // CLEARKEY_UUID 6. Unrecognised schemes are skipped, and if none match the type is
                // 1. For example, schemes [unknown, PLAYREADY_UUID] give 2.
                if (drmData != null) {
                    PlaybackMetrics.Builder builder = collector.metricsBuilder;
                    String deviceDescription = MediaUtil.DEVICE_DESCRIPTION;
                    // The loop always ends with exactly one setDrmType call.
                    int i = 0;
                    while (true) {
                        int drmType;
                        if (i < drmData.schemeCount) {
                            UUID uuid = drmData.schemes[i].uuid;
                            if (uuid.equals(MediaConstants.WIDEVINE_UUID)) {
                                drmType = 3;
                            } else if (uuid.equals(MediaConstants.PLAYREADY_UUID)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(MediaConstants.CLEARKEY_UUID)) {
                                    i++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        ApiHelper.setDrmType(builder, drmType);
                        break;
                    }
                }
            }
            // underrunCount rises by at most one per batch, however many underruns the flag stands
            // for.
            if (events.flags.get(1011)) {
                collector.underrunCount++;
            }
            // A pending error is mapped to an (error code, sub-code) pair, reported once, and then
            // cleared, so the same failure is never sent twice.
            PlaybackFailure error = collector.pendingError;
            // fallbackState starts at 5, which is the state reported while seeking. It is set to 2
            // later in one branch.
            int fallbackState = 5;
            if (error != null) {
                // ended only decides between codes 10 and 11 for content-type and parser failures.
                int ended = collector.playerState == 4 ? 1 : 0;
                int errorCode = error.errorCode;
                ErrorCodes codes;
                // Error code 1001 maps straight to (20, 0) without looking at the cause.
                if (errorCode == 1001) {
                    codes = new ErrorCodes(20, 0);
                } else {
                    int formatSupport;
                    int isRendererError;
                    // Only a PlayerFailure of type 1 counts as a renderer error. Its formatSupport
                    // is used below; every other error uses 0.
                    if (error instanceof PlayerFailure) {
                        PlayerFailure failure = (PlayerFailure) error;
                        if (failure.type == 1) {
                            isRendererError = 1;
                        } else {
                            isRendererError = 0;
                        }
                        formatSupport = failure.formatSupport;
                    } else {
                        formatSupport = 0;
                        isRendererError = 0;
                    }
                    Throwable cause = error.getCause();
                    // Every error other than code 1001 must have a cause, or requireNonNull throws
                    // here.
                    Objects.requireNonNull(cause);
                    if (cause instanceof IOException) {
                        // IOException causes are classified. A bad response code keeps the HTTP
                        // code as sub-code; for example, a response code of 404 gives (5, 404).
                        if (cause instanceof BadResponseCodeException) {
                            BadResponseCodeException responseError = (BadResponseCodeException) cause;
                            codes = new ErrorCodes(5, responseError.responseCode);
                        } else if (!(cause instanceof BadContentTypeException) && !(cause instanceof ParserFailure)) {
                            boolean isHttpFailure = cause instanceof HttpFailure;
                            // Neither an HttpFailure nor a NetworkBlockedException: error code
                            // 1002 gives (21, 0); otherwise DRM and file failures are examined,
                            // and anything else gets (9, 0).
                            if (!isHttpFailure && !(cause instanceof NetworkBlockedException)) {
                                if (errorCode == 1002) {
                                    codes = new ErrorCodes(21, 0);
                                } else if (cause instanceof DrmFailure) {
                                    Throwable drmCause = cause.getCause();
                                    Objects.requireNonNull(drmCause);
                                    // The diagnostic info is parsed to an int and grouped by
                                    // errorCategory: 6002 gives 24, 6003 gives 28, 6004 gives 25,
                                    // 6005 gives 26, and anything else 27. The parsed value is
                                    // kept as the sub-code.
                                    if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        int diagnosticCode = MediaUtil.parseErrorCode(
                                                ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        int drmError;
                                        switch (MediaUtil.errorCategory(diagnosticCode)) {
                                            case 6002:
                                                drmError = 24;
                                                break;
                                            case 6003:
                                                drmError = 28;
                                                break;
                                            case 6004:
                                                drmError = 25;
                                                break;
                                            case 6005:
                                                drmError = 26;
                                                break;
                                            default:
                                                drmError = 27;
                                                break;
                                        }
                                        codes = new ErrorCodes(drmError, diagnosticCode);
                                    } else if (drmCause instanceof MediaDrmResetException) {
                                        codes = new ErrorCodes(27, 0);
                                    } else if (drmCause instanceof NotProvisionedException) {
                                        codes = new ErrorCodes(24, 0);
                                    } else if (drmCause instanceof DeniedByServerException) {
                                        codes = new ErrorCodes(29, 0);
                                    } else if (drmCause instanceof DrmSchemeException) {
                                        codes = new ErrorCodes(23, 0);
                                    } else if (drmCause instanceof DrmKeysExpiredException) {
                                        codes = new ErrorCodes(28, 0);
                                    } else {
                                        codes = new ErrorCodes(30, 0);
                                    }
                                } else if (cause instanceof FileSourceException
                                        && cause.getCause() instanceof FileNotFoundException) {
                                    Throwable fileCause = cause.getCause();
                                    Throwable rootCause = fileCause.getCause();
                                    if (rootCause instanceof ErrnoException
                                            && ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
                                        codes = new ErrorCodes(32, 0);
                                    } else {
                                        codes = new ErrorCodes(31, 0);
                                    }
                                } else {
                                    codes = new ErrorCodes(9, 0);
                                }
                            } else if (NetworkTypeMonitor.getInstance(collector.context).getNetworkType() == 1) {
                                codes = new ErrorCodes(3, 0);
                            } else {
                                Throwable networkCause = cause.getCause();
                                if (networkCause instanceof UnknownHostException) {
                                    codes = new ErrorCodes(6, 0);
                                } else if (networkCause instanceof SocketTimeoutException) {
                                    codes = new ErrorCodes(7, 0);
                                } else if (isHttpFailure && ((HttpFailure) cause).type == 1) {
                                    codes = new ErrorCodes(4, 0);
                                } else {
                                    codes = new ErrorCodes(8, 0);
                                }
                            }
                        } else {
                            codes = new ErrorCodes(ended != 0 ? 10 : 11, 0);
                        }
                    } else {
                        // Non-IO causes. cryptoError stays 27 when a crypto error's category
                        // matches none of the listed cases.
                        int cryptoError = 27;
                        // Renderer format checks come before the cause-type checks: formatSupport
                        // 0 or 1 gives 35, 3 gives 15, 2 gives 23. A renderer error with any other
                        // formatSupport falls through to the cause types.
                        if (isRendererError != 0 && (formatSupport == 0 || formatSupport == 1)) {
                            codes = new ErrorCodes(35, 0);
                        } else if (isRendererError != 0 && formatSupport == 3) {
                            codes = new ErrorCodes(15, 0);
                        } else if (isRendererError != 0 && formatSupport == 2) {
                            codes = new ErrorCodes(23, 0);
                        } else if (cause instanceof DecoderInitFailure) {
                            int diagnosticCode = MediaUtil.parseErrorCode(((DecoderInitFailure) cause).diagnosticInfo);
                            codes = new ErrorCodes(13, diagnosticCode);
                        } else if (cause instanceof CodecFailure) {
                            CodecFailure codecFailure = (CodecFailure) cause;
                            codes = new ErrorCodes(14, codecFailure.errorCode);
                        } else if (cause instanceof OutOfMemoryError) {
                            codes = new ErrorCodes(14, 0);
                        } else if (cause instanceof AudioInitFailure) {
                            AudioInitFailure initFailure = (AudioInitFailure) cause;
                            codes = new ErrorCodes(17, 0);
                        } else if (cause instanceof AudioWriteFailure) {
                            AudioWriteFailure writeFailure = (AudioWriteFailure) cause;
                            codes = new ErrorCodes(18, writeFailure.errorCode);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            switch (MediaUtil.errorCategory(cryptoCode)) {
                                case 6002:
                                    cryptoError = 24;
                                    break;
                                case 6003:
                                    cryptoError = 28;
                                    break;
                                case 6004:
                                    cryptoError = 25;
                                    break;
                                case 6005:
                                    cryptoError = 26;
                                    break;
                                default:
                                    break;
                            }
                            codes = new ErrorCodes(cryptoError, cryptoCode);
                        } else {
                            codes = new ErrorCodes(22, 0);
                        }
                    }
                }
                // The event is sent on the collector's executor through a kind 13 PendingAction.
                // dirty is set, and pendingError is cleared only after the event has been queued.
                PlaybackErrorEvent errorEvent = MetricsEvents.errorBuilder()
                        .setTimeSinceCreatedMillis(elapsedRealtime - collector.startTime)
                        .setErrorCode(codes.code).setSubErrorCode(codes.subCode).setException(error).build();
                PendingAction errorAction = new PendingAction(collector, errorEvent, 13);
                collector.executor.execute(errorAction);
                collector.dirty = true;
                collector.pendingError = null;
            }
            // If the new tracks hold at least one of video, audio or text, each absent type with a
            // previous format is reset to null and reported once. When none of the three is
            // present, the previous formats are kept.
            if (events.flags.get(2)) {
                TracksInfo tracks = player.currentTracks();
                boolean hasVideo = tracks.containsType(2);
                boolean hasAudio = tracks.containsType(1);
                boolean hasText = tracks.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !Objects.equals(collector.lastVideoFormat, null)) {
                        collector.lastVideoFormat = null;
                        collector.reportFormatChange(1, elapsedRealtime, null);
                    }
                    if (!hasAudio && !Objects.equals(collector.lastAudioFormat, null)) {
                        collector.lastAudioFormat = null;
                        collector.reportFormatChange(0, elapsedRealtime, null);
                    }
                    if (!hasText && !Objects.equals(collector.lastTextFormat, null)) {
                        collector.lastTextFormat = null;
                        collector.reportFormatChange(2, elapsedRealtime, null);
                    }
                }
            }
            // Pending video is reported only once its height is known (not -1). Until then it
            // stays pending for a later batch; audio and text have no such wait.
            if (collector.isReady(collector.pendingVideo)) {
                TrackFormat format = (TrackFormat) collector.pendingVideo.first;
                if (format.height != -1) {
                    // Equal formats are not reported again, but the pending holder is still
                    // cleared.
                    if (!Objects.equals(collector.lastVideoFormat, format)) {
                        collector.lastVideoFormat = format;
                        collector.reportFormatChange(1, elapsedRealtime, format);
                    }
                    collector.pendingVideo = null;
                }
            }
            if (collector.isReady(collector.pendingAudio)) {
                TrackFormat format = (TrackFormat) collector.pendingAudio.first;
                if (!Objects.equals(collector.lastAudioFormat, format)) {
                    collector.lastAudioFormat = format;
                    collector.reportFormatChange(0, elapsedRealtime, format);
                }
                collector.pendingAudio = null;
            }
            if (collector.isReady(collector.pendingText)) {
                TrackFormat format = (TrackFormat) collector.pendingText.first;
                if (!Objects.equals(collector.lastTextFormat, format)) {
                    collector.lastTextFormat = format;
                    collector.reportFormatChange(2, elapsedRealtime, format);
                }
                collector.pendingText = null;
            }
            int networkStatus;
            // Monitor types are mapped to metrics network values; for example, 1 gives 9 and 7
            // gives 3. Unlisted types such as 6 or 8 give 1. An event is sent only when the value
            // differs from the last one sent.
            switch (NetworkTypeMonitor.getInstance(collector.context).getNetworkType()) {
                case 0:
                    networkStatus = 0;
                    break;
                case 1:
                    networkStatus = 9;
                    break;
                case 2:
                    networkStatus = 2;
                    break;
                case 3:
                    networkStatus = 4;
                    break;
                case 4:
                    networkStatus = 5;
                    break;
                case 5:
                    networkStatus = 6;
                    break;
                case 7:
                    networkStatus = 3;
                    break;
                case 9:
                    networkStatus = 8;
                    break;
                case 10:
                    networkStatus = 7;
                    break;
                default:
                    networkStatus = 1;
                    break;
            }
            if (networkStatus != collector.networkType) {
                collector.networkType = networkStatus;
                NetworkEvent networkEvent = MetricsEvents.networkBuilder().setNetworkType(networkStatus)
                        .setTimeSinceCreatedMillis(elapsedRealtime - collector.startTime).build();
                PendingAction networkAction = new PendingAction(collector, networkEvent, 12);
                collector.executor.execute(networkAction);
            }
            // The seeking flag is cleared whenever playback state is not 2, so it can only keep
            // state 5 reported while the player stays in state 2.
            if (player.playbackState() != 2) {
                collector.seeking = false;
            }
            int state;
            // errorSeen is reset once the player has no error. It is set only when an error exists
            // and flag 10 is in this batch; otherwise it keeps its earlier value.
            if (player.playerError() == null) {
                collector.errorSeen = false;
                state = 10;
            } else {
                SparseBooleanArray flags = events.flags;
                state = 10;
                if (flags.get(10)) {
                    collector.errorSeen = true;
                }
            }
            int currentState = player.playbackState();
            // The reported state is derived from the player: seeking gives 5, a seen error 13, and
            // player state 4 gives 11. Player state 3 gives 3, or 4 when not playWhenReady, or 9
            // when playback is suppressed. For example, state 3 with playWhenReady true and
            // suppression reason 0 gives 3.
            if (!collector.seeking) {
                if (collector.errorSeen) {
                    state = 13;
                } else if (currentState == 4) {
                    state = 11;
                } else {
                    fallbackState = 2;
                    if (currentState == 2) {
                        int reported = collector.reportedState;
                        // In player state 2, a previous report of 0, 2 or 12 gives 2. Otherwise
                        // not playWhenReady gives 7, and suppression reason 0 gives 6.
                        if (reported == 0 || reported == 2 || reported == 12) {
                            state = fallbackState;
                        } else if (!player.playWhenReady()) {
                            state = 7;
                        } else if (player.suppressionReason() == 0) {
                            state = 6;
                        }
                    } else {
                        state = 3;
                        if (currentState != 3) {
                            // Player state 1 gives 12 once anything has been reported. Any other
                            // player state keeps the last reported state, so no event follows.
                            if (currentState == 1 && collector.reportedState != 0) {
                                state = 12;
                            } else {
                                state = collector.reportedState;
                            }
                        } else if (!player.playWhenReady()) {
                            state = 4;
                        } else if (player.suppressionReason() != 0) {
                            state = 9;
                        }
                    }
                }
            } else {
                state = fallbackState;
            }
            // Only a change produces a kind 15 state event and marks the collector dirty.
            if (collector.reportedState != state) {
                collector.reportedState = state;
                collector.dirty = true;
                PlaybackStateEvent stateEvent = MetricsEvents.stateBuilder().setState(collector.reportedState)
                        .setTimeSinceCreatedMillis(elapsedRealtime - collector.startTime).build();
                PendingAction stateAction = new PendingAction(collector, stateEvent, 15);
                collector.executor.execute(stateAction);
            }
            // Flag 1028 closes the current session, then removes every session and reports the
            // created ones as finished.
            if (events.flags.get(1028)) {
                PlaybackSessionTracker tracker = collector.sessionTracker;
                EventMoment eventTime = (EventMoment) eventTimesByFlag.get(1028);
                Objects.requireNonNull(eventTime);
                synchronized (tracker) {
                    // The current session is looked up and closed before the removal loop, so it
                    // is closed exactly once.
                    String currentId = tracker.currentSessionId;
                    if (currentId != null) {
                        TrackedSession current = (TrackedSession) tracker.sessions.get(currentId);
                        Objects.requireNonNull(current);
                        tracker.closeSession(current);
                    }
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        TrackedSession session = (TrackedSession) iterator.next();
                        iterator.remove();
                        if (session.isCreated) {
                            MetricsCollector listener = tracker.listener;
                            // Unlike the earlier branches, a missing listener is tolerated here;
                            // sessions are still removed.
                            if (listener != null) {
                                listener.onSessionFinished(eventTime, session.sessionId);
                            }
                        }
                    }
                }
                // This is the last step in the method, so returning early here skips nothing.
                return;
            }
        }
    }

    /**
     * Starts the owning connector with the captured parameters and returns its future unchanged.
     */
    @Override
    public final ListenableFuture call() {
        return ((AsyncConnector) this.owner).start((ConnectionParams) this.payload);
    }

    /**
     * A cancellation flag is shared between a listener on the completer's cancellation future and
     * the runner that executes the producer. The method returns UnitValue at once; the result
     * reaches the completer through the runner.
     */
    @Override
    public final Object executeCancellable(FutureCompleter cancellable) {
        AtomicBoolean cancelled = new AtomicBoolean(false);
        CancelFlagSetter onCancel = new CancelFlagSetter(cancelled, 1);
        SameThreadExecutor directExecutor = SameThreadExecutor.INSTANCE;
        CancellationFuture cancellation = cancellable.cancellationFuture;
        // Without a cancellation future, this method never registers anything that could set the
        // flag.
        if (cancellation != null) {
            cancellation.addListener(onCancel, directExecutor);
        }
        CancellableRunner runner = new CancellableRunner(cancelled, cancellable, (Producer) this.payload, 1);
        ((Executor) this.owner).execute(runner);
        return UnitValue.INSTANCE;
    }

    /**
     * The same value goes to owner first, then payload. An exception from the first handler stops
     * the second from being called.
     */
    @Override
    public final void dispatchToBoth(DeferredValue value) {
        ((DeferredHandler) this.owner).dispatchToBoth(value);
        ((DeferredHandler) this.payload).dispatchToBoth(value);
    }

    /**
     * Kind 17 deletes stored events by id. Every other kind records the dropped-event counts from
     * a map of key to count.
     */
    @Override
    public final Object clearStoredEvents() {
        switch (this.kind) {
            case 17: {
                LocalEventStore store = (LocalEventStore) ((EventUploader) this.owner).eventStore;
                Objects.requireNonNull(store);
                ArrayList list = (ArrayList) this.payload;
                // An empty id list issues no statement.
                if (list.iterator().hasNext()) {
                    // The payload's ids are turned into an IN clause by toInClause and executed as
                    // one compiled statement.
                    String sql = "DELETE FROM events WHERE _id in " + LocalEventStore.toInClause(list);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventUploader uploader = (EventUploader) this.owner;
                // Each map entry records its Integer count, widened to long, with
                // DropReason.INVALID_PAYLOD under the entry's string key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((LocalEventStore) uploader.metricsStore).recordDroppedEvents(count, reason, key);
                }
                return null;
            }
        }
    }

    /**
     * Each kind makes one RemoteCallback call with the session's controllerStub and the given
     * sequence number. A RemoteException propagates to the caller.
     */
    @Override
    public final void sendToRemote(RemoteCallback remoteCallback, int sequence) throws RemoteException {
        switch (this.kind) {
            // Kind 0 sends the track parameters as a bundle.
            case 0:
                remoteCallback.setTrackParameters(((Session) this.owner).controllerStub, sequence,
                        ((TrackParameters) this.payload).toBundle());
                return;
            // Kind 2 passes the surface as it is, and it may be null.
            case 2:
                remoteCallback.setVideoSurface(((Session) this.owner).controllerStub, sequence,
                        (Surface) this.payload);
                return;
            // Kind 3 converts every media item to a bundle for the session's interface version,
            // then sends them as one BundleListHolder.
            case 3: {
                Session session = (Session) this.owner;
                ResultBuilder builder = Results.builder();
                int index = 0;
                while (true) {
                    List list = (List) this.payload;
                    if (index >= list.size()) {
                        break;
                    }
                    // The payload list is read again on each pass. An empty list still sends an
                    // empty holder.
                    builder.add(((MediaEntry) list.get(index)).toBundle(session.interfaceVersion(), true));
                    index++;
                }
                ResultList bundles = builder.build();
                BundleListHolder chunk = new BundleListHolder(bundles);
                remoteCallback.setMediaItems(session.controllerStub, sequence, chunk, true);
                return;
            }
            default: {
                // Every other kind sends the media details as a metadata bundle for the session's
                // interface version.
                Session session = (Session) this.owner;
                int version = session.interfaceVersion();
                Bundle bundle = ((MediaDetails) this.payload).toBundle(version);
                remoteCallback.sendMetadata(session.controllerStub, sequence, bundle);
                return;
            }
        }
    }

    /**
     * Always returns a one-element array: a SubtitleReader over a new parser when the parser
     * factory supports the format, and a FallbackReader for that format otherwise.
     */
    @Override
    public ContainerReader[] createRenderers() {
        SourceFactory factory = (SourceFactory) this.owner;
        ParserFactory parserFactory = factory.parserFactory;
        TrackFormat format = (TrackFormat) this.payload;
        return new ContainerReader[]{parserFactory.supportsFormat(format)
                ? new SubtitleReader(factory.parserFactory.createParser(format)) : new FallbackReader(format)};
    }

    /**
     * Kind 5 applies a command with a boolean pair. Every other kind updates the session's remote
     * and session commands, then the derived layout and buttons, but only while the session is
     * connected.
     */
    @Override
    public final void applyTrackState(Session session) {
        switch (this.kind) {
            case 5: {
                BooleanPair booleanPair = (BooleanPair) this.payload;
                session.applyCommand((CommandSource) this.owner, booleanPair);
                return;
            }
            default:
                if (session.isConnected()) {
                    PlayerCommands remote = session.remoteCommands;
                    PlayerCommands newRemote = (PlayerCommands) this.payload;
                    boolean sameRemote = Objects.equals(remote, newRemote);
                    SessionCommandSet current = session.sessionCommands;
                    SessionCommandSet newCommands = (SessionCommandSet) this.owner;
                    boolean sameSession = Objects.equals(current, newCommands);
                    // If neither remote commands nor session commands changed, nothing is updated
                    // or sent.
                    if (!sameRemote || !sameSession) {
                        session.sessionCommands = newCommands;
                        boolean offLooper = false;
                        boolean effectiveChanged;
                        // Effective commands are recomputed from the new remote and the local
                        // commands only when the remote commands change. effectiveChanged compares
                        // the result with the previous value.
                        if (!sameRemote) {
                            session.remoteCommands = newRemote;
                            PlayerCommands previous = session.effectiveCommands;
                            effectiveChanged = !(session.effectiveCommands =
                                    session.combineCommands(newRemote, session.localCommands)).equals(previous);
                        } else {
                            effectiveChanged = false;
                        }
                        boolean layoutChanged;
                        boolean buttonsChanged;
                        // Layout and buttons are recomputed when session or effective commands
                        // changed. The layout is resolved first because resolveButtons takes it as
                        // input.
                        if (sameSession && !effectiveChanged) {
                            layoutChanged = false;
                            buttonsChanged = false;
                        } else {
                            ResultList previousLayout = session.layoutList;
                            ResultList previousButtons = session.buttonList;
                            session.buttonList = Session.resolveButtons(
                                    session.layoutList = Session.resolveLayout(session.rawLayout, session.rawButtons,
                                            newCommands, session.effectiveCommands, session.layoutExtras),
                                    session.rawButtons, session.layoutExtras, newCommands, session.effectiveCommands,
                                    session.interfaceVersion());
                            layoutChanged = !session.layoutList.equals(previousLayout);
                            buttonsChanged = !session.buttonList.equals(previousButtons);
                        }
                        // A change in effective commands is sent to listeners as event 13.
                        if (effectiveChanged) {
                            SessionEvent event = new SessionEvent(session, 11);
                            session.listeners.sendEvent(13, event);
                        }
                        ControllerHost host = session.host;
                        // The notifications below must run on the host handler's looper;
                        // checkState enforces this before each one.
                        if (!sameSession) {
                            AppUtils.checkState(Looper.myLooper() == host.handler.getLooper());
                            CallbackBridge bridge = host.callbackBridge;
                            bridge.target.notifyCommandsChanged(bridge.controllerRef, false);
                        }
                        if (buttonsChanged) {
                            AppUtils.checkState(Looper.myLooper() == host.handler.getLooper());
                            Objects.requireNonNull(host.callbackBridge);
                        }
                        if (layoutChanged) {
                            AppUtils.checkState(Looper.myLooper() == host.handler.getLooper() ? true : offLooper);
                            host.callbackBridge.onLayoutChanged();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Kind 28 records the outcome of a fetch. Every other kind continues the chain with
     * fetchIfCacheExpired, using 0L and the payload map.
     */
    @Override
    public Object then(TaskHandle task) {
        switch (this.kind) {
            case 28: {
                FetchHandler fetchHandler = (FetchHandler) this.owner;
                Date date = (Date) this.payload;
                // Success stores status -1 and the payload date's time. A failure stores 2 for
                // ThrottledException and 1 for other exceptions; a failed task with no exception
                // writes nothing.
                if (task.isSuccessful()) {
                    ConfigMetadata metadata = fetchHandler.metadata;
                    // Writes happen under metadata.lock, and apply persists them asynchronously.
                    synchronized (metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception e = task.getException();
                    if (e != null) {
                        if (e instanceof ThrottledException) {
                            ConfigMetadata metadata = fetchHandler.metadata;
                            synchronized (metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadata metadata = fetchHandler.metadata;
                            synchronized (metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The task is returned unchanged, so the next step sees the fetch result itself.
                return task;
            }
            default: {
                HashMap map = (HashMap) this.payload;
                return ((FetchHandler) this.owner).fetchIfCacheExpired(task, 0L, map);
            }
        }
    }

    /**
     * Returns 1 only when the codec's MIME type equals the sample MIME type or the fallback MIME
     * type, and the codec supports both the format and its profile. For example, a matching
     * fallback MIME type with an unsupported profile returns 0.
     */
    @Override
    public final int canPlay(Object obj) {
        CodecDetails codec = (CodecDetails) obj;
        TrackFormat format = (TrackFormat) this.payload;
        String sampleMimeType = format.sampleMimeType;
        String codecMimeType = codec.mimeType;
        if ((!codecMimeType.equals(sampleMimeType)
                && !codecMimeType.equals(CodecSelector.fallbackMimeType(format)) ? 0 : 1) != 0
                && codec.supportsFormat((Context) this.owner, format, false) && codec.supportsProfile(format)) {
            return 1;
        }
        return 0;
    }

    /**
     * A released session completes at once with SessionOutcome(-100). Otherwise the owner step's
     * future is chained into a ResultContinuation, with ItemRequest and tag 0 for kind 11, and
     * ListRequest and tag 1 for every other kind.
     */
    @Override
    public final Object resolveAsync(SessionInstance session, ControllerInfo controller, int index) {
        switch (this.kind) {
            case 11:
                return session.isReleased()
                        ? com.google.common.util.concurrent.A_2.d(new SessionOutcome(-100))
                        : MediaUtil.transformAsync(
                                (ListenableFuture) ((AsyncSessionStep) this.owner).resolveAsync(session, controller, index),
                                new ResultContinuation(session, controller, (ItemRequest) this.payload, 0));
            default:
                return session.isReleased()
                        ? com.google.common.util.concurrent.A_2.d(new SessionOutcome(-100))
                        : MediaUtil.transformAsync(
                                (ListenableFuture) ((AsyncSessionStep) this.owner).resolveAsync(session, controller, index),
                                new ResultContinuation(session, controller, (ListRequest) this.payload, 1));
        }
    }

    /**
     * The payload's own kind chooses which value to read. The owner string becomes the entry's
     * key.
     */
    @Override
    public final Object collectAppInfo(ComponentLookup registryView) {
        Context context = (Context) registryView.get(Context.class);
        String value;
        switch (((LibraryInfoSource) this.payload).kind) {
            case 14: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // An empty string is stored when the context has no ApplicationInfo.
                value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                break;
            }
            case 15: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                break;
            }
            case 16: {
                int sdk = Build.VERSION.SDK_INT;
                // Features are checked in a fixed order, so a device that reports several gets the
                // first match. The embedded check is made only on API 26 and above, and no match
                // gives "".
                value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                        : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                        : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                        : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                        ? "embedded" : "";
                break;
            }
            default: {
                // A null installer name gives "". Otherwise the name is passed through
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                break;
            }
        }
        return new VersionEntry((String) this.owner, value);
    }

    /**
     * The billing result is ignored. A PendingAction holding the presenter and the payload list is
     * posted to the menu activity's UI thread.
     */
    public final void postToUi(BillingOutcome result) {
        MenuPresenter menuPresenter = (MenuPresenter) this.owner;
        ((MenuActivity) menuPresenter.activity)
                .runOnUiThread(new PendingAction(menuPresenter, (List) (AbstractCollection) this.payload));
    }

    /**
     * Reads from the renderer's source into its decoder buffer with flag 0 and stores the int
     * result in pendingResult.
     */
    @Override
    public final void run() {
        CodecRenderer renderer = (CodecRenderer) this.owner;
        AtomicInteger pendingResult = renderer.pendingResult;
        SampleBuffer buffer = renderer.decoderBuffer;
        pendingResult.set(renderer.readSource((he) this.payload, buffer, 0));
    }

    /**
     * The incoming value is ignored. Under the cache lock, a completed task holding the container
     * is stored as the pending task, and a separate completed task with the same container is
     * returned.
     */
    @Override
    public TaskHandle afterSuccess(Object value) {
        ConfigCache cache = (ConfigCache) this.owner;
        ConfigContainer container = (ConfigContainer) this.payload;
        Void ignored = (Void) value;
        synchronized (cache) {
            cache.pendingTask = TaskFactory.forResult(container);
        }
        return TaskFactory.forResult(container);
    }

    /**
     * Builds the kind 13 instance that postToUi expects, with the presenter as owner and the list
     * as payload.
     */
    public MultiTaskHandler(MenuPresenter menuPresenter, List list) {
        this.kind = 13;
        this.owner = menuPresenter;
        this.payload = (AbstractCollection) list;
    }

    /**
     * General constructor. Nothing checks that owner and payload match what kind requires; a
     * mismatch surfaces only as a ClassCastException when a method runs.
     */
    public MultiTaskHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
