/*
 * Holds five untyped slots plus a kind code, and each constructor fills the slots for one role,
 * after which only that role's methods fit. The roles are: building an image loader with default
 * parts; serving timed-text cues from a node tree and its sorted event times; acting as a provider
 * that builds one of three services; handling the failure and success of signal generation;
 * editing request parts such as URL, headers and method; and publishing transport events. Every
 * method casts the slots it reads, so calling a method meant for a different role fails with
 * ClassCastException or NullPointerException. The slots stay public and mutable, and the
 * request-editing and image methods write back into them.
 */
package app.http;

import adslog.AdLog;
import adsruntime.ServiceRegistry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import app.catalogue.DocumentLoader;
import app.catalogue.FileLastModified;
import app.catalogue.HttpStatusException;
import app.catalogue.WallClock;
import app.dispatch.MultiRoleHandler;

import backends.BackendLookup;

import calls.HttpCall;

import com.google.android.gms.internal.ads.Cf;
import com.google.android.gms.internal.ads.N9;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.ru;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.vD;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.measurement.B6_2;
import com.google.android.gms.internal.measurement.M7;
import com.google.common.util.concurrent.ListenableFuture;

import common.JsonTextParser;
import common.TaskRunnable;

import constraints.NetworkTracker;
import constraints.NetworkTracking;
import constraints.StateTracker;

import core.AppInstance;
import core.Assertions;

import coroutines.ScopeContext;

import cues.TextCue;
import cues.TextCueBuilder;

import deferred.DeferredProvider;

import di.InstanceHolder;

import download.HttpDownloader;

import events.Encoding;
import events.PayloadTransformer;
import events.ScheduleCallback;
import events.TransportEvent;

import exec.ExecutorDispatcher;

import files.FileMatcher;

import flows.DispatcherWrappers;
import flows.WrappedDispatcher;

import headers.HeaderList;

import http2.ConnectionListener;
import http2.PushHandler;

import httpmethods.MethodRules;

import httputil.HeaderChecks;

import ids.InstallationIds;

import images.ImageLoader;
import images.ImageUtils;
import images.LoadDispatcher;
import images.LoaderExecutor;
import images.LoaderStats;
import images.LoaderThreadFactory;
import images.RequestRewriter;

import logconfig.LogConfig;

import media.Util;

import net.HttpClient;
import net.HttpClientBuilder;
import net.HttpResponse;
import net.ParsedUrl;
import net.RequestBody;
import net.ResponseBody;
import net.ResponseCache;

import org.json.simple.JSONObject;

import providers.ProviderFactory;
import providers.ValueProvider;

import runtime.Preconditions;

import scheduling.EventScheduler;

import sessions.SessionContext;
import sessions.SessionData;
import sessions.SessionListener;
import sessions.SessionService;

import settings.SettingsCache;
import settings.SettingsFetcher;
import settings.SettingsParser;
import settings.SettingsRepository;

import shared.FlagRegistry;
import shared.HttpRequest;

import signals.SignalGenerator;
import signals.SignalRequest;

import sources.ValueSource;

import storage.EventStore;

import strings.TextMatch;

import subtitles.CueTimeline;

import suppliers.SupplierFactory;
import suppliers.ValueSupplier;

import sync.SyncGuard;

import tags.Tags;

import tasks.TaskRunner;

import text.Concat;

import ttml.CueRegion;
import ttml.RemovableSpan;
import ttml.TimedNode;

import urls.UrlBuilder;

import work.WorkScheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHolder implements ProviderFactory, vD, ValueSource, CueTimeline, SupplierFactory {

    /**
     * Meaning depends on the role chosen by the constructor; no slot has a fixed type, so every
     * reader casts on each use.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    // Selects the role of this instance and how the fields above are used.
    public final int kind;

    /**
     * Stores the slots exactly as given, with no checks; callers must put in the types that the
     * methods for this kind expect.
     */
    public MultiTaskHolder(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fills each empty slot with a default (downloader in second, executor in third, handler in
     * fourth, rewriter in fifth) and writes it back, so a second call reuses the same parts
     * instead of building new ones.
     */
    public ImageLoader createRequestHandler() {
        Context context = (Context) first;
        if (((HttpDownloader) second) == null) {
            // touches the utility class so that it is initialised
            StringBuilder sb = ImageUtils.sharedBuilder;
            File cacheDir = context.getApplicationContext().getCacheDir();
            File file = new File(cacheDir, "picasso-cache");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Fallback of 5 MiB, kept when StatFs rejects the path.
            long size = 5242880L;
            try {
                StatFs statFs = new StatFs(file.getAbsolutePath());
                // Two percent of the total bytes on the cache volume.
                size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
            } catch (IllegalArgumentException unused) {
            }
            // Clamps the size to between 5 MiB and 50 MiB; for example, a 16 GB volume gives 320
            // MB, which is cut to 52428800, and a 100 MB volume gives 2 MB, which is raised to
            // 5242880.
            long max = Math.max(Math.min(size, 52428800L), 5242880L);
            final HttpClientBuilder builder = new HttpClientBuilder();
            builder.cache = new ResponseCache(file, max);
            HttpClient client = new HttpClient(builder);
            second = new HttpDownloader(client);
        }
        if (((MultiRoleHandler) fourth) == null) {
            fourth = new MultiRoleHandler(context);
        }
        if (((LoaderExecutor) third) == null) {
            // Three fixed threads with no keep-alive; the priority queue orders waiting tasks by
            // their natural ordering rather than by arrival.
            third = new LoaderExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new LoaderThreadFactory());
        }
        if (((RequestRewriter) fifth) == null) {
            fifth = RequestRewriter.IDENTITY;
        }
        // The same handler instance is shared by the stats, the dispatcher and the loader.
        LoaderStats stats = new LoaderStats((MultiRoleHandler) fourth);
        return new ImageLoader(context, new LoadDispatcher(context, (LoaderExecutor) third, ImageLoader.MAIN_HANDLER, (HttpDownloader) second, (MultiRoleHandler) fourth, stats), (MultiRoleHandler) fourth, (RequestRewriter) fifth, stats);
    }

    @Override
    public List buildTextSpans(long time) {
        // Builds every cue active at the given time: first image cues whose bitmaps are decoded
        // from base64 text in the images map, then one text cue per region, with whitespace tidied
        // and region layout copied on.
        TimedNode root = (TimedNode) first;
        ArrayList imagePairs = new ArrayList();
        // Each collected pair's first value is looked up in the regions map and its second in the
        // images map.
        root.collectImages(time, root.regionId, imagePairs);
        TreeMap textCues = new TreeMap();
        root.collectText(time, false, root.regionId, textCues);
        HashMap regions = (HashMap) fourth;
        root.applyStyles(time, (Map) third, regions, root.regionId, textCues);
        ArrayList cues = new ArrayList();
        for (Pair pair : (ArrayList<Pair>) imagePairs) {
            String encoded = (String) ((HashMap) this.fifth).get(pair.second);
            // Images with no encoded data are skipped without error.
            if (encoded != null) {
                byte[] decode = Base64.decode(encoded, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                CueRegion region = (CueRegion) regions.get(pair.first);
                // A pair naming an unknown region fails here with NullPointerException.
                Objects.requireNonNull(region);
                float line = region.line;
                int lineAnchor = region.lineAnchor;
                cues.add(new TextCue(null, null, null, bitmap, line, 0, lineAnchor, region.position, 0, Integer.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f, 0));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) textCues.entrySet()) {
            CueRegion region = (CueRegion) regions.get(entry.getKey());
            Objects.requireNonNull(region);
            TextCueBuilder cueBuilder = (TextCueBuilder) entry.getValue();
            CharSequence charSequence = cueBuilder.text;
            Objects.requireNonNull(charSequence);
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            // Text covered by removable spans is cut before the whitespace passes, so any spaces
            // left around it are collapsed below as well.
            RemovableSpan[] spans = (RemovableSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovableSpan.class);
            for (RemovableSpan span : spans) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            // Collapses each run of spaces to one by deleting all but the last; "a···b" with three
            // spaces gives i=1, start=2, end=4, count=2, and delete(1,3) leaves "a b".
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    int count = end - start;
                    if (count > 0) {
                        spannableStringBuilder.delete(i, i + count);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // The bound stops one short of the end because the next character is read; a space
            // right after a newline is removed.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == ' ') {
                        spannableStringBuilder.delete(next, i + 2);
                    }
                }
            }
            // A single trailing space is removed; the collapse above ensures at most one is left.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Removes a space just before a newline, so "a \nb" becomes "a\nb".
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == '\n') {
                        spannableStringBuilder.delete(i, next);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Position and size come from the region, not from the text, so every cue in one
            // region shares its layout.
            cueBuilder.line = region.line;
            cueBuilder.lineType = region.lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            cueBuilder.textSizeType = region.textSizeType;
            cueBuilder.textSize = region.textSize;
            cueBuilder.verticalType = region.verticalType;
            cues.add(cueBuilder.build());
        }
        return cues;
    }

    @Override
    public int findIndexFor(long time) {
        // The search runs over the sorted, de-duplicated event times built in the timed-text
        // constructor.
        int index = Util.searchCeiling((long[]) second, time, false);
        // A result equal to the array length means no matching time, which is reported as -1.
        return index < ((long[]) second).length ? index : -1;
    }

    @Override
    public long timeAt(int index) {
        // Reads the index straight from the array; an index outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return ((long[]) second)[index];
    }

    @Override
    public Object get() {
        // Resolves every dependency from its provider, supplier or holder on each call, so each
        // call builds a new object; kind 3 and kind 10 pick their types, and any other kind falls
        // to the default branch.
        switch (this.kind) {
            case 3:
                return new EventScheduler((Executor) ((ValueProvider) this.first).get(), (BackendLookup) ((ValueProvider) this.second).get(), (WorkScheduler) ((DeferredProvider) this.third).get(), (EventStore) ((ValueProvider) this.fourth).get(), (SyncGuard) ((ValueProvider) this.fifth).get());
            case 10:
                return new SessionService((AppInstance) ((InstanceHolder) this.first).value, (InstallationIds) ((InstanceHolder) this.second).value, (SettingsFetcher) ((ValueSupplier) this.third).get(), (SessionListener) ((ValueSupplier) this.fourth).get(), (ScopeContext) ((InstanceHolder) this.fifth).value);
            default:
                return new SettingsRepository((SessionContext) ((ValueSupplier) this.first).get(), (InstallationIds) ((InstanceHolder) this.second).value, (SessionData) ((ValueSupplier) this.third).get(), (SettingsCache) ((ValueSupplier) this.fourth).get(), (SettingsParser) ((ValueSupplier) this.fifth).get());
        }
    }

    @Override
    public void z(Throwable th) {
        // Failure path of signal generation: reports the error, records the failure on the tracker
        // when one exists and the qa.e check passes, then passes a message to the callback if
        // there is one.
        String message = th.getMessage();
        N9 flag = Flags.K8;
        // Flag K8 chooses between the two reporting calls; both use the same label.
        if ((Boolean) FlagRegistry.INSTANCE.values.read(flag)) {
            ServiceRegistry.INSTANCE.errorReporter.reportAll("SignalGeneratorImpl.generateSignals", th);
        } else {
            ServiceRegistry.INSTANCE.errorReporter.report("SignalGeneratorImpl.generateSignals", th);
        }
        uu tracker = SignalGenerator.trackerFor((ListenableFuture) first, (Cf) second);
        if ((Boolean) qa.e.r() && tracker != null) {
            ru result = (ru) this.fourth;
            result.f(th);
            result.b(false);
            tracker.a(result);
            tracker.h();
        }
        vf callback = (vf) this.third;
        if (callback == null) {
            return;
        }
        try {
            // One fixed message is passed on unchanged; any other gets a 16-character "Internal
            // error. " prefix, and a null message becomes "Internal error. null" through
            // String.valueOf.
            if (!"Unknown format is no longer supported.".equals(message)) {
                int capacity = String.valueOf(message).length() + 16;
                message = new StringBuilder(capacity).append("Internal error. ").append(message).toString();
            }
            callback.r(message);
        } catch (RemoteException e) {
            int level = LogConfig.LEVEL;
            AdLog.errorWithCause("", e);
        }
    }

    @Override
    public void q(Object obj) {
        // Success path of signal generation. The generator is marked as having had signals
        // requested before any check, so the mark is set even when generation is turned off.
        SignalGenerator generator = (SignalGenerator) this.fifth;
        AtomicBoolean signalsRequested = generator.signalsRequested;
        SignalRequest request = (SignalRequest) obj;
        Cf cf = (Cf) this.second;
        uu tracker = SignalGenerator.trackerFor((ListenableFuture) this.first, cf);
        signalsRequested.set(true);
        N9 flag = Flags.E8;
        boolean enabled = (Boolean) FlagRegistry.INSTANCE.values.read(flag);
        ru result = (ru) this.fourth;
        vf callback = (vf) this.third;
        // With flag E8 on, the finally block below records the result on the tracker on every
        // exit, including the early returns.
        if (enabled) {
            try {
                try {
                    // A null request still counts as success: the callback gets three nulls and
                    // the result gets b(true).
                    if (request == null) {
                        if (callback != null) {
                            callback.c4(null, null, null);
                        }
                        result.b(true);
                        return;
                    }
                    JSONObject object;
                    try {
                        object = new JSONObject(request.requestJson);
                    } catch (JSONException e) {
                        int level = LogConfig.LEVEL;
                        AdLog.warn("Failed to create JSON object from the request string.");
                        if (callback != null) {
                            String detail = e.toString();
                            // 33 is the length of the "Internal error for request JSON: " prefix.
                            int capacity = detail.length() + 33;
                            callback.r(new StringBuilder(capacity).append("Internal error for request JSON: ").append(detail).toString());
                        }
                        result.f(e);
                        result.b(false);
                        ServiceRegistry.INSTANCE.errorReporter.report("SignalGeneratorImpl.generateSignals.onSuccess", e);
                        return;
                    }
                    // A request whose JSON lacks request_id, or has it empty, is rejected before
                    // the extras are changed.
                    if (TextUtils.isEmpty(object.optString("request_id", ""))) {
                        int level = LogConfig.LEVEL;
                        AdLog.warn("The request ID is empty in request JSON.");
                        if (callback != null) {
                            callback.r("Internal error: request ID is empty in request JSON.");
                        }
                        result.I("Request ID empty");
                        result.b(false);
                        return;
                    }
                    Bundle bundle = request.extras;
                    boolean addRequestCount = generator.addRequestCount;
                    String identifierKey = generator.identifierKey;
                    String requestCountKey = generator.requestCountKey;
                    // -1 is the marker for a missing count, so a count the caller already set is
                    // left alone.
                    if (addRequestCount && bundle != null && bundle.getInt(requestCountKey, -1) == -1) {
                        bundle.putInt(requestCountKey, generator.requestCounter.get());
                    }
                    if (generator.addIdentifier && bundle != null && TextUtils.isEmpty(bundle.getString(identifierKey))) {
                        // The identifier is built at most once per generator and cached on it for
                        // later requests.
                        if (TextUtils.isEmpty(generator.identifier)) {
                            generator.identifier = ServiceRegistry.INSTANCE.utils.createIdentifier(generator.context, generator.versionInfo.version);
                        }
                        bundle.putString(identifierKey, generator.identifier);
                    }
                    if (callback != null) {
                        callback.c4(request.query, bundle, request.requestJson);
                    }
                    result.b(true);
                } catch (RemoteException e) {
                    result.f(e);
                    result.b(false);
                    int level = LogConfig.LEVEL;
                    AdLog.errorWithCause("", e);
                    ServiceRegistry.INSTANCE.errorReporter.report("SignalGeneratorImpl.generateSignals.onSuccess", e);
                }
            } finally {
                if ((Boolean) qa.e.r() && tracker != null) {
                    tracker.a(result);
                    tracker.h();
                }
            }
            return;
        }
        // With flag E8 off, the callback learns this only through r, and the result is recorded
        // only when the qa.e check passes and a tracker exists.
        if (callback != null) {
            try {
                callback.r("QueryInfo generation has been disabled.");
            } catch (RemoteException e4) {
                String text = "QueryInfo generation has been disabled.".concat(e4.toString());
                int level = LogConfig.LEVEL;
                AdLog.error(text);
            }
        }
        if ((Boolean) qa.e.r() && tracker != null) {
            result.I("QueryInfo generation has been disabled.");
            result.b(false);
            tracker.a(result);
            tracker.h();
        }
    }

    /**
     * Signal-generation role (kind 5); the getClass call makes a null generator fail here instead
     * of inside a later callback.
     */
    public MultiTaskHolder(SignalGenerator generator, ListenableFuture listenableFuture, Cf cf, vf callback, ru result) {
        this.kind = 5;
        this.first = listenableFuture;
        this.second = cf;
        this.third = callback;
        this.fourth = result;
        generator.getClass();
        this.fifth = generator;
    }

    public void normalizeUrl(String url) {
        Preconditions.checkParameterNotNull(url, "url");
        String address;
        if (TextMatch.startsWith(url, "ws:", true)) {
            String substring = url.substring(3);
            Preconditions.checkExpressionNotNull(substring, "substring(...)");
            address = "http:".concat(substring);
        } else if (!TextMatch.startsWith(url, "wss:", true)) {
            address = url;
        } else {
            String substring2 = url.substring(4);
            Preconditions.checkExpressionNotNull(substring2, "substring(...)");
            address = "https:".concat(substring2);
        }
        Preconditions.checkParameterNotNull(address, "<this>");
        UrlBuilder builder = new UrlBuilder(1);
        builder.parse(null, address);
        first = builder.build();
    }

    /**
     * Replaces every header of this name with one value; name and value are checked before
     * removal, so bad input leaves the headers untouched.
     */
    public void storeValue(String name, String value) {
        Preconditions.checkParameterNotNull(value, "value");
        HeaderList headers = (HeaderList) third;
        headers.getClass();
        HeaderChecks.checkName(name);
        HeaderChecks.checkValue(value, name);
        headers.removeAll(name);
        HeaderChecks.addLenient(headers, name, value);
    }

    /**
     * Rejects an empty method, a listed method (POST, PUT, PATCH, PROPPATCH, QUERY, REPORT) with
     * no body, and a body on any method MethodRules does not allow; method and body are stored
     * only after these checks pass.
     */
    public void setMethod(String method, RequestBody body) {
        Preconditions.checkParameterNotNull(method, "method");
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (body == null) {
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                    || method.equals("QUERY") || method.equals("REPORT")) {
                String message = Concat.join("method ", method, " must have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!MethodRules.permitsBody(method)) {
            String message = Concat.join("method ", method, " must not have a request body.");
            throw new IllegalArgumentException(message.toString());
        }
        second = method;
        fourth = body;
    }


    /**
     * Wraps the transformed payload in an event record stamped with both clocks and queues it on
     * the scheduler's executor, so it is sent later and not by this call.
     */
    public void transformAndPublish(TransportEvent event, ScheduleCallback callback) {
        DeliveryContext context = (DeliveryContext) this.first;
        String transportName = (String) this.second;
        PayloadTransformer transformer = (PayloadTransformer) this.fourth;
        // The transformer is checked before any record is built, so a missing one fails without
        // side effects.
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoding encoding = (Encoding) this.third;
        TransportRuntime runtime = (TransportRuntime) this.fifth;
        // The priority comes from the event, not from the stored context.
        DeliveryContext prioritized = context.withPriority(event.priority);
        EventBuilder builder = new EventBuilder(0);
        builder.autoMetadata = new HashMap();
        builder.eventMillis = runtime.wallClock.getTime();
        builder.uptimeMillis = runtime.monotonicClock.getTime();
        builder.transportName = transportName;
        builder.encodedPayload = new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload));
        builder.code = null;
        EventRecord record = builder.build();
        EventScheduler scheduler = (EventScheduler) runtime.eventStore;
        scheduler.getClass();
        TaskRunnable task = new TaskRunnable(scheduler, prioritized, callback, record, 9);
        scheduler.executor.execute(task);
    }

    @Override
    public int size() {
        return ((long[]) second).length;
    }

    /**
     * Kind 11 with every slot null; the argument only tells this constructor apart from the
     * others.
     */
    public MultiTaskHolder(boolean ignored) {
        this.kind = 11;
    }

    /**
     * Kind 4: first gets a fresh concurrent map, the getClass calls reject null arguments, and an
     * empty map fails the check after it has already been stored.
     */
    public MultiTaskHolder(com.google.common.util.concurrent.J service, M7 store, HashMap map) {
        this.kind = 4;
        this.first = new ConcurrentHashMap<>();
        service.getClass();
        this.second = service;
        store.getClass();
        this.third = store;
        this.fifth = map;
        Assertions.checkArgument(!map.isEmpty());
        this.fourth = B6_2.c;
    }

    /**
     * Kind 6: three state trackers (variants 0, 1 and 2) share the executor and the application
     * context. The network tracker is built only below API level 28, so fourth is null on later
     * releases. First keeps the context exactly as passed.
     */
    public MultiTaskHolder(Context context, MultiTaskHolder taskExecutor) {
        this.kind = 6;
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
        StateTracker tracker0 = new StateTracker(applicationContext, taskExecutor, 0);
        Context applicationContext1 = context.getApplicationContext();
        Preconditions.checkExpressionNotNull(applicationContext1, "getApplicationContext(...)");
        StateTracker tracker1 = new StateTracker(applicationContext1, taskExecutor, 1);
        NetworkTracker networkTracker = null;
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext2 = context.getApplicationContext();
            Preconditions.checkExpressionNotNull(applicationContext2, "getApplicationContext(...)");
            // touches the tracking class so that it is initialised
            String tag = NetworkTracking.TAG;
            networkTracker = new NetworkTracker(applicationContext2, taskExecutor);
        }
        Context applicationContext3 = context.getApplicationContext();
        Preconditions.checkExpressionNotNull(applicationContext3, "getApplicationContext(...)");
        StateTracker tracker2 = new StateTracker(applicationContext3, taskExecutor, 2);
        this.first = context;
        this.second = tracker0;
        this.third = tracker1;
        this.fourth = networkTracker;
        this.fifth = tracker2;
    }

    /**
     * Kind 8: styles are wrapped as read-only, and the tree's times go through a TreeSet, so they
     * end up sorted and free of duplicates; {0, 500, 500, 1000} becomes [0, 500, 1000], ready for
     * the search in findIndexFor.
     */
    public MultiTaskHolder(TimedNode root, HashMap styles, HashMap regions, HashMap images) {
        this.kind = 8;
        this.first = root;
        this.fourth = regions;
        this.fifth = images;
        this.third = Collections.unmodifiableMap(styles);
        TreeSet times = new TreeSet();
        int i = 0;
        root.collectTimes(times, false);
        long[] eventTimes = new long[times.size()];
        Iterator iterator = times.iterator();
        while (iterator.hasNext()) {
            eventTimes[i] = (Long) iterator.next();
            i++;
        }
        this.second = eventTimes;
    }

    /**
     * Kind 7: fourth posts to the main thread, second is the wrapped dispatcher over the given
     * executor, and third is a limited view of that same wrapped dispatcher.
     */
    public MultiTaskHolder(Executor executor) {
        this.kind = 7;
        this.fourth = new Handler(Looper.getMainLooper());
        this.fifth = new DirectExecutor(3, this);
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
        this.first = dispatcher;
        WrappedDispatcher wrapped = DispatcherWrappers.wrap(dispatcher);
        this.second = wrapped;
        DispatcherWrappers.wrap(new ExecutorDispatcher(executor));
        this.third = DispatcherWrappers.limit(wrapped);
    }

    /**
     * Kind 2: besides the task runner, it starts with the default connection listener and push
     * handler.
     */
    public MultiTaskHolder(TaskRunner taskRunner) {
        this.kind = 2;
        Preconditions.checkParameterNotNull(taskRunner, "taskRunner");
        this.first = taskRunner;
        this.fourth = ConnectionListener.DEFAULT;
        this.fifth = PushHandler.DEFAULT;
    }

    /**
     * Kind 1: only the application context is kept, so the caller's context is not held.
     */
    public MultiTaskHolder(Context context) {
        this.kind = 1;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.first = context.getApplicationContext();
    }
}
