/*
 * Packs many unrelated roles into one class: the integer type fixed at construction picks the
 * role, and the two untyped slots first and second hold whatever that role needs. Each method
 * casts the slots to the types it expects, so a method may only be called on an instance built for
 * a matching role. Roles include a MediaCodec adapter, a pre/post layout record store, a text
 * accumulator, a DRM provisioning queue, a block counter, a program-stream seek scanner, and ad
 * and analytics callbacks. The shared callback methods q, z, a_4 and toString switch on type,
 * while the other methods use the slots directly without checking type.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.Dx;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.G4_2;
import com.google.android.gms.internal.ads.GB;
import com.google.android.gms.internal.ads.HH;
import com.google.android.gms.internal.ads.Hj;
import com.google.android.gms.internal.ads.Iq;
import com.google.android.gms.internal.ads.Ir;
import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.Ki;
import com.google.android.gms.internal.ads.Mc;
import com.google.android.gms.internal.ads.Mg;
import com.google.android.gms.internal.ads.N6_2;
import com.google.android.gms.internal.ads.N9;
import com.google.android.gms.internal.ads.Nf;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Of;
import com.google.android.gms.internal.ads.Ol;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.Rf;
import com.google.android.gms.internal.ads.Sf;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.XB;
import com.google.android.gms.internal.ads.Y9;
import com.google.android.gms.internal.ads.Zu;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.gI;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.rB;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.vD;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.ads.wD;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import adlog.AdLogger;
import adsconfig.ClientSettings;
import adsruntime.AdRuntime;
import adutil.AdDebug;
import animation.ItemInfo;
import binder.ProxyBase;
import breadcrumbs.BreadcrumbReceiver;
import codec.CodecAdapter;
import codec.ConnectionGate;
import codec.FrameRenderedBridge;
import collection.Markers;
import collection.SimpleMap;
import collection.SparseList;
import common.DeviceInfo;
import common.Logger;
import connection.FailureListener;
import decoder.CryptoData;
import drm.ManagedSession;
import drm.ProvisionRequest;
import drm.RequestTask;
import events.EventReceiver;
import exchange.Exchange;
import exchange.ExchangeSink;
import exchange.ExchangeSource;
import images.ImageCallback;
import jsengine.EngineError;
import listeners.ActivityListener;
import loading.LoadTaskInfo;
import media.CodecHelper;
import mediation.LoadError;
import mediationcallbacks.LoadCallback;
import palette.PaletteBuilder;
import palette.PaletteTask;
import playback.FrameRenderedListener;
import playback.PlaybackHost;
import playback.Tracking;
import preconditions.Checks;
import recycler.InfoRecord;
import recycler.ItemHolder;
import results.ConnectionOutcome;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;
import app.media.Session;
import session.SessionCallback;
import streams.SinkEnd;
import streams.SourceEnd;
import streams.StreamPair;
import strings.TextCase;
import text.TextBuffers;
import transport.TransportCodec;
import v4.KeyComparison;
import work.WorkOwner;

/** Shared holder whose behaviour is selected by {@code type}. */
public class MultiTypeHolder implements StreamPair, CodecAdapter, ImageCallback, com.google.android.gms.internal.ads.q0_2, FailureListener, Sf, LoadCallback, HH, vD, eu {
    /**
     * Read only by the switches in q, z, a_4 and toString; the remaining methods ignore it and
     * rely on the slots already holding the right objects.
     */
    public final int type;
    /**
     * Role-specific slot, for example the MediaCodec, the layout record map, the pending
     * provisioning set, the block counter or the single String of the text accumulator.
     */
    public Object first;
    /**
     * Second role-specific slot, for example the CodecHelper, the sparse holder list, the
     * provisioning session in flight or the pooled StringBuilder.
     */
    public Object second;

    /**
     * Stores both objects exactly as passed; note that second comes before first in the parameter
     * list, and flag is not stored.
     */
    public MultiTypeHolder(int type, Object second, Object first, boolean flag) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    private void ignoreFailure(Throwable error) {
    }

    @Override
    public final ByteBuffer getOutputBuffer2(int index) {
        // The index must come from dequeueOutputBufferIndex and not yet have been released through
        // one of the release methods.
        return ((MediaCodec) this.first).getOutputBuffer(index);
    }

    public final void flushCommandQueue() {
        // The slot holds the session, whose stubs provide both the remote target and the
        // controller passed with the call.
        Session session = (Session) this.second;
        IInterface stub = session.sessionStub;
        // Skips the call when no stub exists yet or its binder has died, so a dead remote side is
        // not contacted; a RemoteException that still occurs is only logged.
        if (stub != null && stub.asBinder().isBinderAlive()) {
            try {
                session.sessionStub.flushCommandQueue(session.controllerStub);
            } catch (RemoteException e2) {
                Logger.warn("MCImplBase", "Error in sending flushCommandQueue", e2);
            }
        }
    }

    /**
     * For the text accumulator this turns true after the first non-null append and false again
     * after reset.
     */
    public final boolean hasValue() {
        return this.second != null || this.first != null;
    }

    public final void dispatchAnalyticsEvent(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        // Level 2 is Log.VERBOSE, so the message is built each time but only written when verbose
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Events without a name are dropped after logging.
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // A missing params bundle is replaced by an empty one, so receivers never get null
            // params.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            EventReceiver receiver;
            // Routing is by the _o entry of params: params with _o = "clx" go to the receiver held
            // in first, any other value or none goes to the one in second.
            if ("clx".equals(bundle2.getString("_o"))) {
                receiver = (CodecHelper) this.first;
            } else {
                receiver = (BreadcrumbReceiver) this.second;
            }
            // A slot left null means that kind of event is silently discarded.
            if (receiver != null) {
                receiver.onEvent(string, bundle2);
            }
        }
    }

    @Override
    public final void releaseOutputBufferAt(int index, long renderTimeNs) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public final int dequeueInputBufferIndex() {
        // A zero timeout makes this return at once; MediaCodec gives -1 when no input buffer is
        // free.
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    @Override
    public final void subscribeVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.first).subscribeToVendorParameters(arrayList);
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome) {
        // Fails E8 while holding the gate's lock, so the failure is reported under the same
        // monitor the gate's other users take.
        synchronized (((ConnectionGate) this.second).lock) {
            ((E8) this.first).d(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Ends provisioning for every waiting session: fromResponse true passes code 1 to each
     * session's onError, false passes code 3.
     */
    public final void failPending(Exception error, boolean fromResponse) {
        // Clearing the in-flight session lets the next enqueueProvisioning call start a new
        // request.
        this.second = null;
        HashSet pending = (HashSet) this.first;
        // The set is copied and cleared before any callback runs, so callbacks that touch the set
        // cannot disturb the loop over the snapshot.
        Results snapshot = Results.copyOf(pending);
        pending.clear();
        ResultsIterator iterator = snapshot.listIterator(0);
        while (iterator.hasNext()) {
            ManagedSession session = (ManagedSession) iterator.next();
            session.onError(fromResponse ? 1 : 3, error);
        }
    }

    @Override
    public final void unsubscribeVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.first).unsubscribeFromVendorParameters(arrayList);
    }

    // Flag 4 selects the pre-layout info, flag 8 the post-layout info.
    public final ItemInfo popInfo(ItemHolder holder, int flag) {
        // Returns the requested info for the holder and clears only that bit; a holder without a
        // record, or whose record lacks the bit, yields null and nothing changes.
        InfoRecord record;
        ItemInfo info;
        SimpleMap records = (SimpleMap) this.first;
        int index = records.indexOfKey(holder);
        if (index >= 0 && (record = (InfoRecord) records.valueAt(index)) != null) {
            int flags = record.flags;
            // Example: flags 12 (both 4 and 8) with flag 4 leaves 8, returns preInfo and keeps the
            // record; a later call with flag 8 leaves 0 and recycles it.
            if ((flags & flag) != 0) {
                int remaining = flags & (~flag);
                record.flags = remaining;
                // Only 4 and 8 are accepted; any other flag that happens to be set in the record
                // ends in the exception below.
                if (flag == 4) {
                    info = record.preInfo;
                } else if (flag == 8) {
                    info = record.postInfo;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // Mask 12 is 4 plus 8: once neither info bit remains the record is dropped, even
                // if other bits such as 1 are still set.
                if ((remaining & 12) == 0) {
                    records.removeAt(index);
                    // Fields are cleared before the record goes back to the shared pool, so a
                    // reused record carries no stale info.
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    InfoRecord.POOL.release(record);
                    return info;
                }
                return info;
            }
            return null;
        }
        return null;
    }

    /**
     * Every session joins the pending set, and a duplicate add is ignored by the HashSet; only a
     * call made while no request is in flight starts one, so requests go out one at a time.
     */
    public final void enqueueProvisioning(ManagedSession session) {
        ((HashSet) this.first).add(session);
        if (this.second != null) {
            return;
        }
        this.second = session;
        // The request comes from the session's own MediaDrm and is kept on the session.
        ProvisionRequest request = session.mediaDrm.getProvisionRequest();
        session.currentProvisionRequest = request;
        Handler handler = session.requestHandler;
        String deviceInfo = DeviceInfo.summary;
        // Posts message 1 to the session's request handler, carrying a task with a fresh id from
        // the shared counter, flag true and the current elapsed realtime.
        handler.obtainMessage(1, new RequestTask(LoadTaskInfo.idCounter.getAndIncrement(), true, SystemClock.elapsedRealtime(), request))
                .sendToTarget();
    }

    /**
     * Clears only bit 1 of the record's flags; an unknown holder is a no-op.
     */
    public final void unmarkDisappeared(ItemHolder holder) {
        InfoRecord record = (InfoRecord) ((SimpleMap) this.first).get(holder);
        if (record == null) {
            return;
        }
        record.flags &= -2;
    }

    /**
     * Removes the holder from both structures: its slot in the sparse list and its info record,
     * which goes back to the pool.
     */
    public final void removeHolder(ItemHolder holder) {
        SparseList list = (SparseList) this.second;
        int size = list.size();
        // Scans from the end and stops at the first match, so only the highest-index entry for
        // this holder is removed.
        for (int i = size - 1; i >= 0; i--) {
            if (holder == list.valueAt(i)) {
                Object[] values = list.values;
                Object value = values[i];
                Object deleted = Markers.DELETED;
                // The slot becomes the DELETED marker instead of shifting the arrays, and garbage
                // tells the list to compact later; a slot already marked is left alone.
                if (value != deleted) {
                    values[i] = deleted;
                    list.garbage = true;
                }
                break;
            }
        }
        // Removing from the map also covers holders that never had a list entry.
        InfoRecord record = (InfoRecord) ((SimpleMap) this.first).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.POOL.release(record);
        }
    }

    /**
     * Returns the accumulator to empty, so hasValue becomes false and getValue gives "".
     */
    public final void reset() {
        StringBuilder sb = (StringBuilder) this.second;
        if (sb != null) {
            String[] cached = TextBuffers.CACHED;
            // Builders up to 8192 characters are emptied and pooled; larger ones are just dropped,
            // so the pool does not keep big buffers.
            if (sb.length() <= 8192) {
                sb.delete(0, sb.length());
                TextBuffers.POOL.release(sb);
            }
            this.second = null;
        }
        this.first = null;
    }

    /**
     * Must pair with a successful tryBlock: both synchronize on this, and dropping below zero
     * throws, with the counter left at the negative value.
     */
    public final void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.first).decrementAndGet();
            if (((AtomicInteger) this.first).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Turns the builder into a String, releases the builder and caches the String in first, so
     * later calls return it without rebuilding and a later append starts from string mode.
     */
    public final String getValue() {
        StringBuilder sb = (StringBuilder) this.second;
        if (sb != null) {
            String text = TextBuffers.toStringAndRelease(sb);
            this.first = text;
            this.second = null;
            return text;
        }
        String str = (String) this.first;
        // An empty holder yields "" rather than null.
        return str != null ? str : "";
    }

    /**
     * Runs the request held in first on the executor in second and attaches a listener that hands
     * the outcome, through a callback tied to this holder and target, back on the same executor.
     */
    public final void submitRequest(au target) {
        jp request = (jp) this.first;
        N6_2 task = new N6_2(5, request);
        Nf executor = (Nf) this.second;
        ListenableFuture future = executor.g(task);
        Dx callback = new Dx(this, target);
        future.addListener(new wD(future, callback, 0), executor);
    }

    /**
     * Only entries whose field a equals 1 are converted; second ends up with the result for the
     * last such entry, null if that construction threw rB, and stays unchanged for an empty list
     * or no matches.
     */
    public final void convertTrackList(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            if (((GB) list.get(i)).a == 1) {
                GB gb = (GB) list.get(i);
                com.google.android.gms.internal.ads.XB xb = null;
                try {
                    xb = new XB(gb);
                } catch (rB unused) {
                }
                this.second = xb;
            }
        }
    }

    /**
     * Sends onError with the message and the action held in second; a null target in first means
     * nothing is sent, and a JSONException is only logged.
     */
    public final void dispatchError(String str) {
        try {
            JSONObject event = new JSONObject().put("message", str).put("action", (String) this.second);
            rc target = (Vg) this.first;
            if (target != null) {
                target.d("onError", event);
            }
        } catch (JSONException e2) {
            int level = AdDebug.level;
            AdLogger.error("Error occurred while dispatching error event.", e2);
        }
    }

    public final void dispatchSizeChanged(int x, int y, int width, int height) {
        // Unlike dispatchError there is no null check here, so first must already hold the target.
        try {
            ((Vg) this.first).d("onSizeChanged", new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height));
        } catch (JSONException e2) {
            int level = AdDebug.level;
            AdLogger.error("Error occurred while dispatching size change.", e2);
        }
    }

    public final void dispatchStateChanged(String str) {
        try {
            ((Vg) this.first).d("onStateChanged", new JSONObject().put("state", str));
        } catch (JSONException e2) {
            int level = AdDebug.level;
            AdLogger.error("Error occurred while dispatching state change.", e2);
        }
    }

    public final void dispatchScreenInfo(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
        try {
            ((Vg) this.first).d("onScreenInfoChanged", new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxWidth).put("maxSizeHeight", maxHeight).put("density", (double) density).put("rotation", rotation));
        } catch (JSONException e2) {
            int level = AdDebug.level;
            AdLogger.error("Error occurred while obtaining screen information.", e2);
        }
    }

    @Override
    public final gI a_5() {
        // Builds a Jg around the gI produced by the HH in second, passing the Mg's context, name
        // and version fields together with a Dx callback built from the same Mg.
        Mg mg = (Mg) this.first;
        gI inner = ((HH) this.second).a_5();
        Dx dx = new Dx(14, mg);
        String name = mg.P;
        int version = mg.Q;
        Context context = mg.C;
        return new Jg(context, inner, name, version, mg, dx);
    }

    // Scans MPEG program stream pack headers (start code 442) for the pack nearest to the target time.
    @Override
    public final com.google.android.gms.internal.ads.p0_2 b(com.google.android.gms.internal.ads.u0_2 input, long targetTimestamp)
            throws IOException {
        // Base offset of the read window; every position returned is this value plus an offset
        // inside the buffer.
        long searchPosition = input.F;
        // Reads at most 20000 bytes, fewer near the end: with F = 1000 and E = 6000 the window is
        // 5000 bytes.
        int bytesToSearch = (int) Math.min(20000L, input.E - searchPosition);
        Ir buffer = (Ir) this.second;
        buffer.y(bytesToSearch);
        input.A(buffer.a, 0, bytesToSearch, false);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        // Marker meaning no pack timestamp has been recorded yet; a4_2.a returns the same value
        // when a clock reference cannot be read.
        long lastTimestamp = -9223372036854775807L;
        // A start code needs 4 bytes, so the loop ends once fewer remain.
        while (buffer.B() >= 4) {
            if (com.google.android.gms.internal.ads.e1_2.g(buffer.b, buffer.a) != 442) {
                // Not a pack header: slides forward by one byte and tries again.
                buffer.G(1);
                continue;
            }
            buffer.G(4);
            long scr = a4_2.a(buffer);
            if (scr != -9223372036854775807L) {
                // The raw clock value is converted by the adjuster in first so it can be compared
                // with the target.
                long timestamp = ((Dt) this.first).c(scr);
                // The first pack past the target ends the scan: with no earlier pack the result is
                // -1 with that timestamp and the window start, otherwise 0 pointing at the
                // previous pack's start.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new com.google.android.gms.internal.ads.p0_2(-1, timestamp, searchPosition);
                    }
                    return new com.google.android.gms.internal.ads.p0_2(0, -9223372036854775807L, searchPosition + lastPackStart);
                }
                // A pack within 100000 below the target is close enough: target 500000 and
                // timestamp 450000 give 550000 > 500000, so the current position is returned with
                // type 0.
                if (timestamp + 100000L > targetTimestamp) {
                    long packStart = searchPosition + buffer.b;
                    return new com.google.android.gms.internal.ads.p0_2(0, -9223372036854775807L, packStart);
                }
                // Otherwise this pack becomes the candidate for a later overshoot.
                lastPackStart = buffer.b;
                lastTimestamp = timestamp;
            }
            // buffer.c is the end of the read data; setting the position there ends the scan when
            // a pack is cut off by the window.
            int limit = buffer.c;
            skipPack: {
                if (buffer.B() < 10) {
                    buffer.E(limit);
                } else {
                    // Skips 9 fixed header bytes; the low 3 bits of the next byte give the
                    // stuffing length, so at least 10 bytes are needed.
                    buffer.G(9);
                    int stuffingLength = buffer.K() & 7;
                    if (buffer.B() < stuffingLength) {
                        buffer.E(limit);
                    } else {
                        buffer.G(stuffingLength);
                        if (buffer.B() >= 4) {
                            // 443 marks a system header.
                            if (com.google.android.gms.internal.ads.e1_2.g(buffer.b, buffer.a) == 443) {
                                buffer.G(4);
                                // The system header's own length field decides how far to skip; if
                                // that runs past the window the scan ends.
                                int headerLength = buffer.L();
                                if (buffer.B() < headerLength) {
                                    buffer.E(limit);
                                    break skipPack;
                                }
                                buffer.G(headerLength);
                            }
                            // Skip PES packets until the next pack header or end code (441).
                            while (buffer.B() >= 4) {
                                int startCode = com.google.android.gms.internal.ads.e1_2.g(buffer.b, buffer.a);
                                // Stops at the next pack header, at the end code, or at bytes that
                                // do not begin with a 00 00 01 start-code prefix.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.G(4);
                                if (buffer.B() < 2) {
                                    buffer.E(limit);
                                    break;
                                }
                                int packetLength = buffer.L();
                                // The skip is clamped to the end of the data, so a length that
                                // runs past the window cannot move the position beyond it.
                                buffer.E(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.E(limit);
                        }
                    }
                }
            }
            // Remembers where this pack's data ends, for the -2 result below.
            lastPackEnd = buffer.b;
        }
        // No pack passed the target: type -2 with the last timestamp seen, pointing just past the
        // last pack scanned.
        if (lastTimestamp != -9223372036854775807L) {
            return new com.google.android.gms.internal.ads.p0_2(-2, lastTimestamp, searchPosition + lastPackEnd);
        }
        // The window held no pack with a readable timestamp.
        return com.google.android.gms.internal.ads.p0_2.d;
    }

    @Override
    public final void onAdLoadFailed(LoadError error) {
        try {
            // Logs the class of the adapter object held by jd together with the error's code,
            // message and domain, then forwards the error to the ad in three calls.
            String canonicalName = ((jd) this.second).C.getClass().getCanonicalName();
            int code = error.code;
            String message = (String) error.message;
            String domain = (String) error.domain;
            // Capacity is the sum of the pieces: 41, 17 and 16 are the lengths of the three
            // literal parts appended below.
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            AdLogger.info(sb.toString());
            ad adVar = (ad) this.first;
            adVar.K4(error.toParcelable());
            adVar.i5(code, message);
            adVar.K(code);
        } catch (RemoteException e7) {
            AdLogger.error("", e7);
        }
    }

    @Override
    public final void releaseCodec() {
        // The codec is only stopped on API 30 to 32; the finally block still runs the helper
        // removal on API 35 and above and the release even when stop throws.
        MediaCodec mediaCodec = (MediaCodec) this.first;
        CodecHelper helper = (CodecHelper) this.second;
        int sdk = Build.VERSION.SDK_INT;
        try {
            if (sdk >= 30 && sdk < 33) {
                mediaCodec.stop();
            }
        } finally {
            if (sdk >= 35 && helper != null) {
                helper.removeCodec(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public final void d() {
        // Resets the scratch buffer in second to the shared empty array with limit 0.
        byte[] empty = du.b;
        ((Ir) this.second).z(0, empty);
    }

    @Override
    public final void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final void setParameters2(Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    @Override
    public final void flush() {
        ((MediaCodec) this.first).flush();
    }

    @Override
    public final SinkEnd getSink() {
        return (ExchangeSink) this.second;
    }

    @Override
    public final void queueSecureInputBuffer2(int index, CryptoData crypto, long presentationTimeUs, int flags) {
        // The framework CryptoInfo held by the crypto data is what the codec receives.
        MediaCodec.CryptoInfo cryptoInfo = crypto.frameworkInfo;
        ((MediaCodec) this.first).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Retry while the codec reports that its output buffers changed (-3).
        do {
            dequeueOutputBuffer = ((MediaCodec) this.first).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        // Other negative codes, such as -1 when nothing is ready or -2 for a format change, go
        // back to the caller.
        return dequeueOutputBuffer;
    }

    @Override
    public final void setOnFrameRenderedListener2(FrameRenderedListener listener, Handler handler) {
        // The bridge holds this adapter and the listener; the codec calls it on the given handler.
        FrameRenderedBridge bridge = new FrameRenderedBridge(this, listener, 1);
        ((MediaCodec) this.first).setOnFrameRenderedListener(bridge, handler);
    }

    /**
     * Gets or creates the holder's record from the pool, replaces any earlier post-layout info and
     * sets bit 8, which popInfo later clears.
     */
    public final void addPostLayoutInfo(ItemHolder holder, ItemInfo info) {
        SimpleMap records = (SimpleMap) this.first;
        InfoRecord record = (InfoRecord) records.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            records.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    @Override
    public final void releaseOutputBufferIndex(int index) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, false);
    }

    @Override
    public final SourceEnd getSource() {
        return (ExchangeSource) this.first;
    }

    @Override
    public final void q(Object result) {
        // Success path for the role's pending work; z is the matching failure path, with the same
        // cases.
        switch (this.type) {
            case 22: {
                String response = (String) result;
                vi owner = (vi) this.second;
                List list = owner.a();
                Tracking tracking = owner.U;
                String key = (String) this.first;
                Hj hj = owner.Q;
                // Type 22 builds entries from the response and the key in first using the owner's
                // components, then passes them on together with owner.P.
                ArrayList entries = owner.I.a(owner.G, owner.H, false, key, response, list, hj, tracking);
                owner.J.a(entries, owner.P);
                return;
            }
            case 23: {
                fj value = (fj) result;
                lj ljVar = (lj) this.second;
                // Type 23 schedules a Ki for the lj on the Of.f executor and forwards the value to
                // the target in first; z schedules the same task on failure.
                Of.f.execute(new Ki(1, ljVar));
                ((com.google.android.gms.internal.ads.t_2) this.first).q(value);
                return;
            }
            case 24: {
                Cp cp = (Cp) result;
                ((Ol) this.second).m((View) this.first, cp);
                return;
            }
            case 25:
                ((Vg) result).x((String) this.first, (Kb) this.second);
                return;
            default: {
                G4_2 queue = (G4_2) this.second;
                uq uqVar = (uq) result;
                // The default case serves type 28: under the queue's lock it records the result
                // for the request in first and dispatches the next pending request, if any, so one
                // completion starts at most one more.
                synchronized (queue) {
                    ((mq) queue.j).b(uqVar, (nt) this.first);
                    nt next = ((mq) queue.j).a();
                    if (next != null) {
                        queue.d(next);
                    }
                }
                return;
            }
        }
    }

    /**
     * Three states: builder active means append to it; a single String held means borrow a pooled
     * builder, copy the String in and switch; nothing held means store the character as a String.
     * Example: append("a") then append('b') gives builder "ab" with first null.
     */
    public final void append(char c) {
        StringBuilder sb = (StringBuilder) this.second;
        if (sb != null) {
            sb.append(c);
            return;
        }
        if (((String) this.first) != null) {
            StringBuilder borrowed = TextBuffers.borrow();
            this.second = borrowed;
            borrowed.append((String) this.first);
            this.first = null;
            ((StringBuilder) this.second).append(c);
            return;
        }
        this.first = String.valueOf(c);
    }

    public final void append(String str) {
        StringBuilder sb = (StringBuilder) this.second;
        if (sb != null) {
            // With a builder active, a null str is appended as the text "null", as StringBuilder
            // does.
            sb.append(str);
            return;
        }
        if (((String) this.first) != null) {
            StringBuilder borrowed = TextBuffers.borrow();
            this.second = borrowed;
            borrowed.append((String) this.first);
            this.first = null;
            ((StringBuilder) this.second).append(str);
            return;
        }
        // A single piece stays a plain String with no builder; a null str here leaves the holder
        // empty.
        this.first = str;
    }

    /**
     * Fails while the flag in second is set; otherwise increments the counter in first. Shares the
     * monitor with unblock, so the flag check and the increment happen together.
     */
    public final boolean tryBlock() {
        boolean blocked;
        synchronized (this) {
            try {
                if (((AtomicBoolean) this.second).get()) {
                    blocked = false;
                } else {
                    ((AtomicInteger) this.first).incrementAndGet();
                    blocked = true;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return blocked;
    }

    @Override
    public final String toString() {
        // Case 0 builds a description through a linked helper: each new entry is attached to the
        // current tail's E and becomes the new tail F.
        switch (this.type) {
            case 0:
                com.google.android.gms.internal.measurement.Y0_2 helper = new com.google.android.gms.internal.measurement.Y0_2(MultiTypeHolder.class.getSimpleName(), 22);
                Strength strength = (Strength) this.first;
                if (strength != null) {
                    // The strength is case-folded before it is stored under the keyStrength label.
                    String folded = TextCase.fold(strength.toString());
                    com.google.android.gms.internal.measurement.Y0_2 entry = new com.google.android.gms.internal.measurement.Y0_2(21, false);
                    ((com.google.android.gms.internal.measurement.Y0_2) helper.F).E = entry;
                    helper.F = entry;
                    entry.F = folded;
                    entry.D = "keyStrength";
                }
                if (((KeyComparison) this.second) != null) {
                    com.google.android.gms.internal.measurement.Y0_2 entry = new com.google.android.gms.internal.measurement.Y0_2(21, false);
                    ((com.google.android.gms.internal.measurement.Y0_2) helper.F).E = entry;
                    helper.F = entry;
                    entry.F = "keyEquivalence";
                }
                return helper.toString();
            case 13: {
                StringBuilder sb = (StringBuilder) this.second;
                String text;
                if (sb != null) {
                    // Unlike getValue, this reads the builder without releasing it or changing
                    // state.
                    text = sb.toString();
                } else {
                    text = (String) this.first;
                    if (text == null) {
                        text = "";
                    }
                }
                return text;
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void setVideoScalingMode2(int mode) {
        ((MediaCodec) this.first).setVideoScalingMode(mode);
    }

    @Override
    public final MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    @Override
    public final void detachOutputSurface2() {
        ((MediaCodec) this.first).detachOutputSurface();
    }

    @Override
    public final ByteBuffer getInputBuffer2(int index) {
        return ((MediaCodec) this.first).getInputBuffer(index);
    }

    @Override
    public final void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    @Override
    public final void z(Throwable th) {
        switch (this.type) {
            case 22: {
                vi owner = (vi) this.second;
                Zu zu = owner.I;
                List list = owner.a();
                Tracking tracking = owner.U;
                Hj hj = owner.Q;
                // Type 22 failure builds entries with a null response and passes null in place of
                // owner.P.
                ArrayList entries = zu.a(owner.G, owner.H, false, (String) this.first, null, list, hj, tracking);
                owner.J.a(entries, null);
                return;
            }
            case 23: {
                lj ljVar = (lj) this.second;
                Of.f.execute(new Ki(1, ljVar));
                ((com.google.android.gms.internal.ads.t_2) this.first).z(th);
                return;
            }
            case 24: {
                N9 n9 = Flags.w6;
                // Type 24 reports the error only while flag w6 reads true; otherwise it is
                // dropped.
                if (((Boolean) ClientSettings.INSTANCE.flags.read(n9)).booleanValue()) {
                    AdRuntime.instance.errorReporter.report("omid native display exp", th);
                }
                return;
            }
            // Type 25 ignores failures.
            case 25:
                return;
            default: {
                G4_2 queue = (G4_2) this.second;
                synchronized (queue) {
                    mq pending = (mq) queue.j;
                    nt failed = (nt) this.first;
                    // The failed request is removed from the pending store first; if its v0 is
                    // set, every remaining request is dispatched in turn, otherwise only the next
                    // one.
                    pending.c(failed);
                    nt next = ((mq) queue.j).a();
                    if (failed.v0) {
                        for (; next != null; next = ((mq) queue.j).a()) {
                            queue.d(next);
                        }
                    } else if (next != null) {
                        queue.d(next);
                    }
                }
                return;
            }
        }
    }

    /**
     * Only type is set; both slots stay null.
     */
    public MultiTypeHolder(int type, boolean flag) {
        this.type = type;
    }

    @Override
    public final void a_4() {
        switch (this.type) {
            case 18:
                // Type 18 rejects the Rf with an EngineError carrying code 1 and then calls y on
                // the Cc.
                AdDebug.warn("callJs > getEngine: Promise rejected");
                ((Rf) this.first).d(new EngineError("Unable to obtain a JavascriptEngine.", 1));
                ((Cc) this.second).y();
                return;
            default: {
                ProxyBase proxy = (Y9) ((Iq) this.first).d;
                X9 listener = (X9) this.second;
                // The default case writes the X9 listener into a parcel from the proxy held by
                // Iq.d and sends transaction 1 one-way, so the caller does not wait for a reply.
                Parcel parcel = proxy.obtainParcel();
                O7.e(parcel, listener);
                proxy.transactOneway(parcel, 1);
                return;
            }
        }
    }

    public MultiTypeHolder(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 28 is served by the default branches of q and z, with the request in first and the
     * queue in second.
     */
    public MultiTypeHolder(G4_2 queue, nt request) {
        this.type = 28;
        this.first = request;
        this.second = queue;
    }

    /**
     * The Mc is not stored.
     */
    public MultiTypeHolder(Cc cc, Mc mc, Rf rf) {
        this.type = 18;
        this.first = rf;
        this.second = cc;
    }

    public MultiTypeHolder(jd jdVar, ad adVar) {
        this.type = 19;
        this.first = adVar;
        this.second = jdVar;
    }

    public MultiTypeHolder(vi owner, String key) {
        this.type = 22;
        this.first = key;
        this.second = owner;
    }

    public MultiTypeHolder(lj ljVar, com.google.android.gms.internal.ads.t_2 target) {
        this.type = 23;
        this.first = target;
        this.second = ljVar;
    }

    public MultiTypeHolder(Ol ol, View view) {
        this.type = 24;
        this.first = view;
        this.second = ol;
    }

    /**
     * The Um is not stored.
     */
    public MultiTypeHolder(Um um, String name, Kb kb) {
        this.type = 25;
        this.first = name;
        this.second = kb;
    }

    /**
     * Type 16: the adjuster converts clock values, and the fresh scratch buffer is reused by every
     * b and d call.
     */
    public MultiTypeHolder(Dt adjuster) {
        this.type = 16;
        this.first = adjuster;
        this.second = new Ir();
    }

    /**
     * Type 10 block counter starting at 0 with the flag false; the owner is not stored.
     */
    public MultiTypeHolder(WorkOwner owner) {
        this.type = 10;
        this.first = new AtomicInteger(0);
        this.second = new AtomicBoolean(false);
    }

    public MultiTypeHolder(MediaCodec mediaCodec, CodecHelper helper) {
        this.type = 6;
        this.first = mediaCodec;
        this.second = helper;
        // On API 35 and above the codec joins the helper's set when there is no loudness
        // controller or the controller accepts it; Checks.verify requires that the codec was not
        // already in the set, and releaseCodec removes it later.
        if (Build.VERSION.SDK_INT >= 35 && helper != null) {
            LoudnessCodecController controller = (LoudnessCodecController) helper.loudnessController;
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                Checks.verify(((HashSet) helper.codecs).add(mediaCodec));
            }
        }
    }

    public MultiTypeHolder(Exchange exchange) {
        this.type = 3;
        // Type 3: source and sink both wrap streams from the exchange's current connection,
        // created with -1L and true.
        this.first = new ExchangeSource(exchange, ((TransportCodec) exchange.codec).connection().source(), -1L, true);
        this.second = new ExchangeSink(exchange, ((TransportCodec) exchange.codec).connection().sink(), -1L, true);
    }

    public MultiTypeHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 2;
        this.first = cryptoInfo;
        // Type 2 pairs the framework crypto info with a Pattern of (0, 0).
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public MultiTypeHolder(PlaybackHost host) {
        this.type = 9;
        this.second = host;
    }

    public MultiTypeHolder(int type) {
        this.type = type;
        // Type 8 gets the record map and sparse list for the layout methods, 11 gets two counters,
        // 15 gets a 500-byte direct buffer, and any other type gets a HashSet in first, as the
        // provisioning methods expect.
        switch (type) {
            case 8:
                this.first = new SimpleMap(0);
                this.second = new SparseList();
                return;
            case 11:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                return;
            case 15:
                this.first = ByteBuffer.allocateDirect(500);
                return;
            default:
                this.first = new HashSet<>();
                return;
        }
    }

    public MultiTypeHolder(Session session, Looper looper) {
        this.type = 1;
        this.second = session;
        // Type 1: the handler runs a SessionCallback bound to this holder on the given looper, and
        // the session in second serves flushCommandQueue.
        this.first = new Handler(looper, new SessionCallback(0, this));
    }
}
