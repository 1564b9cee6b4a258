/*
 * Holds two untyped slots, first and second, whose contents are chosen by the int kind set in each
 * constructor. Most interface methods cast those slots to the types that one kind stored, so each
 * method is only meaningful on an instance built for it. The kinds cover building a media session
 * with its controller (kind 0), taking a lock on a .lck file (kind 8), copying an HTML tree while
 * keeping only allowed tags and attributes (kind 12), reporting ad load failures to a listener,
 * and writing buffered pings to SQLite. Some methods replace a slot as they run: n and h move
 * first as the current output element, lock stores its channel in second, and loadAd overwrites
 * second.
 */
package app.mediasession;

import A1.G0_2;
import A1.j2_2;
import A1.n1_2;

import B1.A_2;
import B1.C_2;
import B1.F_2;
import B1.H_2;
import B1.I_2;
import B1.O;
import B1.P_2;
import B1.Q_2;
import B1.S_2;
import B1.b_2;
import B1.s_2;
import B1.v_2;
import B1.w_2;

import C0.b0_2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import com.google.android.gms.internal.ads.A0_2;
import com.google.android.gms.internal.ads.At;
import com.google.android.gms.internal.ads.DA;
import com.google.android.gms.internal.ads.DD;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.HH;
import com.google.android.gms.internal.ads.Hp;
import com.google.android.gms.internal.ads.Ir;
import com.google.android.gms.internal.ads.Jh;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.Mg;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.Oq;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.Pk;
import com.google.android.gms.internal.ads.Ps;
import com.google.android.gms.internal.ads.Q4_2;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.Us;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.Vs;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.d4;
import com.google.android.gms.internal.ads.dC;
import com.google.android.gms.internal.ads.e4;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.g4_2;
import com.google.android.gms.internal.ads.gI;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.hu;
import com.google.android.gms.internal.ads.j4_2;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.rp;
import com.google.android.gms.internal.ads.sG;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.vD;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.xe;
import com.google.android.gms.internal.ads.yq;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import p.H0_2;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Log;
import androidx.media3.session.legacy.MediaSessionCompat;

/**
 * Implements many unrelated callback interfaces at once, and nothing checks kind before a cast, so
 * calling a method on an instance built for another kind fails with ClassCastException.
 */
public final class TaggedHolder implements A0.h_2, com.google.common.util.concurrent.x_2, C2.b_2, W2.d_2, Y6.u_2, H0_2, d4, Y2.c_2, HH, Pa, vD, au, vl, Vs, Pk {
    // Selects the behaviour of this instance.
    public final int kind;
    /**
     * Primary slot. For kind 0 it is the session implementation, for kind 8 the lock path, and for
     * kind 12 the current output element, which h and n reassign during traversal.
     */
    public Object first;
    /**
     * Secondary slot. lock sets it to the open FileChannel and back to null on failure, and loadAd
     * replaces it with the cache it was given.
     */
    public Object second;

    /**
     * Stores both slots as given. Their types are not checked against kind, so a mismatch only
     * appears when some method casts them.
     */
    public TaggedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * second stays null until a method sets it, as lock does for kind 8.
     */
    public TaggedHolder(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    /**
     * The boolean is never read; it only makes this signature distinct. Note that the argument
     * order is second before first.
     */
    public TaggedHolder(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Only kinds 4, 7 and 15 get slot values here; any other kind leaves both slots null.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4 -> {
                // The map is walked by updateData, and C0.b_2.b is the starting data that new data
                // is compared against.
                this.first = new HashMap<>();
                this.second = C0.b_2.b;
            }
            case 7 -> {
                // Two separate arrays are created, but clearCounts clears only the one in first.
                this.first = new SparseIntArray();
                this.second = new SparseIntArray();
            }
            case 15 -> {
                // Both slots share one buffer: bytes written through the DataOutputStream in
                // second land in the ByteArrayOutputStream in first. It starts at 512 bytes and
                // grows as needed.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
                this.first = baos;
                this.second = new DataOutputStream(baos);
            }
        }
    }

    /**
     * options is not stored; only source and context are kept.
     */
    public TaggedHolder(Jh source, Context context, DD options) {
        this.kind = 25;
        this.first = source;
        this.second = context;
    }

    /**
     * first is stored as N7, but k, e and a_4 cast it to om, so the view passed in must serve as
     * both.
     */
    public TaggedHolder(om view, ViewGroup group) {
        this.kind = 23;
        this.first = (N7) view;
        this.second = group;
    }

    /**
     * first stays null for this kind.
     */
    public TaggedHolder(com.google.android.gms.internal.ads.N_2 source) {
        this.kind = 14;
        this.second = source;
    }

    public TaggedHolder(g4_2 reader) {
        this.kind = 16;
        this.second = reader;
        // The four-byte scratch reader in first is reused by i for every four-byte entry, so each
        // read overwrites the previous one.
        this.first = new Oq(4, new byte[4]);
    }

    public TaggedHolder(W9 owner) {
        this.kind = 17;
        this.second = owner;
        this.first = new HashMap<>();
    }

    /**
     * b0's default branch reads field C of the adapter in second to name the failing class.
     */
    public TaggedHolder(jd adapter, ad listener) {
        this.kind = 19;
        this.first = listener;
        this.second = adapter;
    }

    /**
     * The jd adapter is not stored. b0 takes its kind 18 branch and logs the class of the
     * mediation adapter in second instead.
     */
    public TaggedHolder(jd adapter, ad listener, Y2.a_2 mediationAdapter) {
        this.kind = 18;
        this.first = listener;
        this.second = mediationAdapter;
    }

    /**
     * owner is not stored; q later hands name and callback to its target.
     */
    public TaggedHolder(Um owner, String name, Kb callback) {
        this.kind = 24;
        this.first = name;
        this.second = callback;
    }

    /**
     * owner is not stored; d returns result, and the loader is kept in first for g.
     */
    public TaggedHolder(yq owner, Hp loader, nt result) {
        this.kind = 27;
        this.first = loader;
        this.second = result;
    }

    /**
     * Only the derived path is kept, and no file is touched until lock runs. For example, path
     * /data/x gives first /data/x.lck.
     */
    public TaggedHolder(String path) {
        this.kind = 8;
        this.first = path.concat(".lck");
    }

    /**
     * Keeps the application context rather than the one passed in. createWrapper combines it with
     * a base obtained from the factory in second.
     */
    public TaggedHolder(Context context) {
        this.kind = 1;
        A0.s_2 baseFactory = new A0.s_2(0);
        this.first = context.getApplicationContext();
        this.second = baseFactory;
    }

    /**
     * root is not stored. first starts at destination, and h and n then move it as the current
     * output element.
     */
    public TaggedHolder(W2.f_2 cleaner, V6.m_2 root, V6.m_2 destination) {
        this.kind = 12;
        this.second = cleaner;
        this.first = destination;
    }

    /**
     * Stores the converted lower and upper bounds, which toString prints for kind 10.
     */
    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 10;
        this.first = L.c_2.d(bounds.getLowerBound());
        this.second = L.c_2.d(bounds.getUpperBound());
    }

    public TaggedHolder(Context context, String tag, ComponentName receiver, PendingIntent receiverIntent, Bundle sessionInfo) {
        this.kind = 0;
        // Rejects a null or empty tag before any system lookup is made.
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("tag must not be null or empty");
        }
        if (receiver == null) {
            int ignored = s_2.a;
            Intent queryIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            queryIntent.setPackage(context.getPackageName());
            // Searches only this app's own package for MEDIA_BUTTON receivers. Exactly one match
            // is used; zero or several leave receiver null and only log.
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(queryIntent, 0);
            if (receivers.size() == 1) {
                ActivityInfo activityInfo = receivers.get(0).activityInfo;
                String packageName = activityInfo.packageName;
                String className = activityInfo.name;
                receiver = new ComponentName(packageName, className);
            } else {
                if (receivers.size() > 1) {
                    Log.w("MediaButtonReceiver",
                            "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
                }
                receiver = null;
            }
            if (receiver == null) {
                Log.i("MediaSessionCompat",
                        "Couldn't find a unique registered media button receiver in the given context.");
            }
        }
        // A receiverIntent supplied by the caller is kept as is; one is built only when a receiver
        // component is known.
        if (receiver != null && receiverIntent == null) {
            Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            buttonIntent.setComponent(receiver);
            // 33554432 is PendingIntent.FLAG_MUTABLE
            receiverIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        }
        int sdk = Build.VERSION.SDK_INT;
        // Checks run from the newest API level down, so each device gets the most specific class.
        // All of them are used as MediaSessionCompat.MediaSessionImplApi21 below.
        if (sdk >= 37) {
            this.first = new I_2(context, tag, sessionInfo);
        } else if (sdk >= 29) {
            this.first = new H_2(context, tag, sessionInfo);
        } else if (sdk >= 28) {
            this.first = new F_2(context, tag, sessionInfo);
        } else {
            this.first = new MediaSessionCompat.MediaSessionImplApi21(context, tag, sessionInfo);
        }
        // Session callbacks run on the current thread's looper, or on the main looper when this
        // thread has none.
        Looper looper = Looper.myLooper();
        Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
        Handler handler = new Handler(handlerLooper);
        // setCallback casts first, so it must run after first holds the session implementation;
        // this gives the session a default callback from the start.
        setCallback(new A_2(), handler);
        ((MediaSessionCompat.MediaSessionImplApi21) this.first).a.setMediaButtonReceiver(receiverIntent);
        MediaSessionCompat.Token token = ((MediaSessionCompat.MediaSessionImplApi21) this.first).sessionToken;
        P_2 controller = new P_2();
        Collections.synchronizedSet(new HashSet<>());
        // The controller class is chosen by SDK level 29. Both classes are built from the token of
        // the session created just above.
        if (Build.VERSION.SDK_INT >= 29) {
            controller.a = new w_2(context, token);
        } else {
            controller.a = new v_2(context, token);
        }
        this.second = controller;
    }

    /**
     * Iterates over a snapshot copy of the map. Any non-null key throws ClassCastException. For a
     * null key, the values of the new and current data are compared after both are filtered to
     * that entry's list; if they differ, throw null raises a NullPointerException. second is
     * replaced only when every entry passes. For example, list [a], current {a:1,b:2} and new
     * {a:1,b:3} filter to {a:1} on both sides, so new becomes second.
     */
    public static void updateData(TaggedHolder holder, C0.b_2 data) {
        for (Iterator iterator = new HashMap<>((HashMap) holder.first).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() != null) {
                throw new ClassCastException();
            }
            List keys = (List) entry.getValue();
            if (!filterData(data, keys).equals(filterData((C0.b_2) holder.second, keys))) {
                throw null;
            }
        }
        holder.second = data;
    }

    // Returns a copy of the data that only holds the given keys.
    public static C0.b_2 filterData(C0.b_2 data, List keys) {
        Map values = data.a;
        HashMap map = new HashMap<>(values);
        HashSet set = new HashSet<>(keys);
        for (String key : (Set<String>) values.keySet()) {
            if (!set.contains(key)) {
                map.remove(key);
            }
        }
        return new C0.b_2(map);
    }

    @Override
    public Object k_3() {
        synchronized (this) {
            return (Nj) this.second;
        }
    }

    /**
     * Stores cache in second first, so k_3 reflects it even when the cached path returns early.
     * With a cache and a non-null request.D, the result comes from the cache's loader. Otherwise
     * the call goes to the Ps in first with the same arguments.
     */
    public synchronized ListenableFuture loadAd(he request, Us options, Nj cache) {
        this.second = cache;

        if (cache != null) {
            xe entry = (xe) request.D;
            if (entry != null) {
                qj loader = cache.a();
                return loader.c(loader.a(DA.g(entry)));
            }
        }

        ListenableFuture future = ((Ps) this.first).c(request, options, cache);
        return future;
    }

    @Override
    public ListenableFuture M(he request, Us options) {
        return this.loadAd(request, options, null);
    }

    @Override
    public gI a_5() {
        AtomicInteger counter = Mg.W;
        HH inner = (HH) this.first;
        gI innerResult = inner.a_5();

        byte[] data = (byte[]) this.second;
        sG source = new sG(data);
        int length = data.length;
        G3.P_2 result = new G3.P_2(source, length, innerResult);

        return result;
    }

    @Override
    public void f(MotionEvent event) {
        ((View.OnTouchListener) (N7) this.first).onTouch(null, event);
    }

    @Override
    public void m(Throwable error) {
        ImmutableList empty = ImmutableList.of();
        G0_2 rejected = new G0_2(false, j2_2.b, v0.U_2.b, empty, empty, Bundle.EMPTY);
        ((AtomicReference) this.first).set(rejected);
        ((y0.h_2) this.second).d();
    }

    @Override
    public void c(Object result) {
        G0_2 connectionResult = (G0_2) result;
        AtomicReference reference = (AtomicReference) this.first;
        reference.set(connectionResult);
        y0.h_2 condition = (y0.h_2) this.second;
        condition.d();
    }

    @Override
    public nt d() {
        return (nt) this.second;
    }

    @Override
    public void b0(b0_2 error) {
        try {
            ad listener;
            String adapterName;
            int code;
            String message;
            String domain;
            switch (this.kind) {
                case 18:
                    adapterName = ((Y2.a_2) this.second).getClass().getCanonicalName();
                    code = error.D;
                    message = (String) error.E;
                    domain = (String) error.F;
                    adsutil.AdLog.a(adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);

                    listener = (ad) this.first;
                    listener.K4(error.b());
                    listener.i5(code, message);
                    listener.K(code);
                    break;
                default:
                    adapterName = ((jd) this.second).C.getClass().getCanonicalName();
                    code = error.D;
                    message = (String) error.E;
                    domain = (String) error.F;
                    adsutil.AdLog.a(adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    listener = (ad) this.first;
                    listener.K4(error.b());
                    listener.i5(code, message);
                    listener.K(code);
                    break;
            }
        } catch (RemoteException e) {
            adsutil.AdLog.d("", e);
        }
    }

    @Override
    public void g(boolean flag, Context context, ak listener) throws ul {
        try {
            Gt adapter = (Gt) ((Hp) this.first).b;

            adapter.b(flag);

            try {
                adapter.a.Y1(new w3.b_2(context));
            } catch (Throwable e) {
                throw new At(e);
            }
        } catch (At e) {
            throw new ul(e.getCause());
        }
    }

    @Override
    public void i(Ir data) {
        if (data.K() == 0 && (data.K() & 128) != 0) {
            data.G(6);
            int count = data.B() / 4;

            Oq scratch = (Oq) this.first;
            for (int index = 0; index < count; index++) {
                g4_2 reader = (g4_2) this.second;
                data.H(scratch.a, 0, 4);
                scratch.d(0);
                int entryNumber = scratch.h(16);
                scratch.f(3);
                if (entryNumber == 0) {
                    scratch.f(13);
                } else {
                    int entryId = scratch.h(13);
                    // Adds an e4 reader only for ids not yet present, so a repeated id keeps its
                    // existing reader.
                    if (reader.f.get(entryId) == null) {
                        com.google.android.gms.internal.ads.u_2 sectionReader = new com.google.android.gms.internal.ads.u_2(reader, entryId);
                        e4 wrapped = new e4(sectionReader);
                        reader.f.put(entryId, wrapped);
                    }
                }
            }
            g4_2 reader = (g4_2) this.second;
            // Key 0 is removed from reader.f once all entries have been read.
            reader.f.remove(0);
        }
    }

    @Override
    public void l_3(Object target) {
        ku listener = (ku) target;
        fu event = (fu) this.first;
        hu owner = (hu) event.C;
        Throwable error = (Throwable) this.second;
        listener.L(owner, event.D, error);
    }

    @Override
    public void z(Throwable error) {
    }

    @Override
    public void h(V6.s_2 node, int depth) {
        if (node instanceof V6.m_2) {
            W2.f_2 cleaner = (W2.f_2) this.second;
            String tagName = ((V6.m_2) node).F.E;
            if (((X6.f_2) cleaner.D).a.contains(X6.d_2.a(tagName))) {
                this.first = ((V6.m_2) this.first).C;
            }
        }
    }

    @Override
    public void n(V6.s_2 node, int depth) {
        boolean isElement = node instanceof V6.m_2;
        X6.f_2 safelist = (X6.f_2) ((W2.f_2) this.second).D;
        if (isElement) {
            V6.m_2 source = (V6.m_2) node;
            String tagName = source.F.E;
            if (safelist.a.contains(X6.d_2.a(tagName))) {
                V6.m_2 copy = source.Z();
                String normalName = source.F.D;
                V6.c_2 copyAttributes = copy.e();
                // Clear the attributes carried over by the copy
                if (copy.H != null) {
                    if (copy.o()) {
                        V6.c_2 existing = copy.e();
                        V6.b_2 existingIterator = new V6.b_2(existing);
                        while (existingIterator.hasNext()) {
                            existingIterator.next();
                            existingIterator.remove();
                        }
                    }
                    // Drops the attribute holder once it is empty.
                    if (copy.H.C == 0) {
                        copy.H = null;
                    }
                }
                V6.c_2 sourceAttributes = source.e();
                V6.b_2 sourceIterator = new V6.b_2(sourceAttributes);

                while (sourceIterator.hasNext()) {
                    V6.a_2 attribute = (V6.a_2) sourceIterator.next();
                    // Only attributes accepted by safelist.d for this tag are copied; the others
                    // are left out of the copy.
                    if (safelist.d(normalName, source, attribute)) {
                        String value = V6.c_2.e(attribute.D);
                        X6.d_2 tag = X6.d_2.a(normalName);
                        String key = attribute.C;
                        // When safelist.f accepts the key, the value comes from source.a(key)
                        // instead, falling back to the raw value if that is empty.
                        if (safelist.f(tag, new X6.a_2(U6.d_2.c(key)))) {
                            value = source.a(key);
                            if (value.isEmpty()) {
                                value = V6.c_2.e(attribute.D);
                            }
                        }

                        // Carries the attribute's source range from the original over to the
                        // copied attribute.
                        V6.w_2 range = sourceAttributes.p(key);
                        copyAttributes.n(key, value);
                        a.a_2.e(copyAttributes, key, range);
                    }
                }

                // Collects the attributes that safelist.c lists for this tag; tags with no entry
                // get none.
                V6.c_2 enforced = new V6.c_2();
                X6.d_2 tag = X6.d_2.a(normalName);
                HashMap enforcedByTag = safelist.c;
                if (enforcedByTag.containsKey(tag)) {
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) enforcedByTag.get(tag)).entrySet()) {
                        enforced.n(((X6.a_2) entry.getKey()).a, ((X6.b_2) entry.getValue()).a);
                    }
                }

                // Links to the page's own host keep no enforced "nofollow"
                if (source.p("a") && enforced.h("rel").equals("nofollow")) {
                    // The rel entry is removed only when both URLs parse and the base host is
                    // non-empty and equal to the link host ignoring case. A malformed base or link
                    // leaves rel in place.
                    String href = source.a("href");
                    if (!href.isEmpty()) {
                        try {
                            URL base = new URL(source.f());
                            URL link = new URL(href);
                            String host = base.getHost();
                            if (!host.isEmpty() && host.equalsIgnoreCase(link.getHost())) {
                                int relIndex = enforced.k("rel");
                                if (relIndex != -1) {
                                    enforced.o(relIndex);
                                }
                            }
                        } catch (MalformedURLException e) {
                        }
                    }
                }

                V6.b_2 enforcedIterator = new V6.b_2(enforced);

                // Each enforced attribute first removes any copied attribute with the same key, so
                // enforced values replace copied ones.
                while (enforcedIterator.hasNext()) {
                    V6.a_2 attribute = (V6.a_2) enforcedIterator.next();
                    String key = attribute.C;
                    int index = copyAttributes.l(key);
                    if (index != -1) {
                        copyAttributes.o(index);
                    }

                    copyAttributes.n(key, V6.c_2.e(attribute.D));
                }

                copy.e().a(copyAttributes);
                ((V6.m_2) this.first).I(copy);
                // The copy becomes the current output element, so its children go under it until h
                // moves back up.
                this.first = copy;
            }
            return;
        }
        if (node instanceof V6.A_2) {
            V6.r_2 textNode = (V6.A_2) node;
            // Builds a new text node from the source node's value, so no source node is moved into
            // the output tree.
            V6.A_2 text = new V6.A_2(textNode.I());
            ((V6.m_2) this.first).I(text);
            return;
        }
        if (node instanceof V6.f_2) {
            String parentTag = ((V6.r_2) node).C.F.E;
            // Data nodes are kept only when their parent element's tag is allowed.
            if (safelist.a.contains(X6.d_2.a(parentTag))) {
                V6.r_2 dataNode = (V6.f_2) node;
                V6.f_2 dataCopy = new V6.f_2(dataNode.I());
                ((V6.m_2) this.first).I(dataCopy);
            }
        }
    }

    @Override
    public void b(Dt source, A0_2 request, j4_2 listener) {
    }

    /**
     * Counts only rows that are full. A partly filled last row is not counted: count 5 with perRow
     * 2 fills rows at items 2 and 4 and returns 2. With perRow 0 the else branch runs on every
     * step and the final check adds one, so count 2 returns 3.
     */
    public static int countRows(int count, int perRow) {
        int rows = 0;
        int column = 0;

        int index;
        for (index = 0; index < count; index++) {
            ++column;
            if (column == perRow) {
                ++rows;
                column = 0;
            } else if (column > perRow) {
                ++rows;
                column = 1;
            }
        }

        if (column + 1 > perRow) {
            ++rows;
        }

        return rows;
    }

    @Override
    public JSONObject k() {
        // Both JSON getters read from the same view stored by the kind 23 constructor.
        om view = (om) ((N7) this.first);
        return view.s();
    }

    @Override
    public JSONObject e() {
        om view = (om) ((N7) this.first);
        return view.o();
    }

    public A0.i_2 createWrapper() {
        // Asks the factory in second for a base on each call and wraps it with the application
        // context stored in first.
        A0.s_2 baseFactory = (A0.s_2) this.second;
        A0.i_2 base = baseFactory.a();
        Context context = (Context) this.first;
        A0.q_2 wrapper = new A0.q_2(context, base);
        return wrapper;
    }

    @Override
    public Object get() {
        // Builds a new H2.h_2 on every call from fresh G3 parts, the shared H2.a_2.f, whatever the
        // provider in first returns, and the stored dependency.
        G3.v_2 primary = new G3.v_2(25);
        G3.x_2 secondary = new G3.x_2(24);
        H2.a_2 config = H2.a_2.f;
        B2.e_2 provider = (B2.e_2) this.first;
        Object provided = provider.get();
        C2.c_2 dependency = (C2.c_2) this.second;
        return new H2.h_2(primary, secondary, config, (H2.j_2) provided, dependency);
    }

    @Override
    public Object l(Object target) {
        // Inserts one row per ping. event_state is stored as ping.b minus one, so b equal to 2
        // stores 1. Then, if a sender exists for the store's context, scheduling is requested, and
        // a RemoteException there is logged. It always returns null.
        SQLiteDatabase database = (SQLiteDatabase) target;
        rp store = (rp) this.first;
        ContentValues values = new ContentValues();
        Q4_2 ping = (Q4_2) this.second;
        Long timestamp = ping.a;
        values.put("timestamp", timestamp);
        Object queryId = ping.c;
        values.put("gws_query_id", (String) queryId);
        Object url = ping.d;
        values.put("url", (String) url);
        int state = ping.b;
        --state;
        values.put("event_state", state);
        database.insert("offline_buffered_pings", (String) null, values);
        V2.G_2 ignored = Q2.l.C.c;
        Context context = store.C;
        V2.t_2 sender = V2.G_2.b(context);
        if (sender != null) {
            try {
                w3.b_2 wrappedContext = new w3.b_2(context);
                sender.zzf(wrappedContext);
            } catch (RemoteException e) {
                V2.C_2.l("Failed to schedule offline ping sender.", e);
            }
        }

        return null;
    }

    @Override
    public void a_4() {
        // Checks the keys of Zl.R in order and clicks the view with the group in second when the
        // first key with a non-null asset is found. It clicks at most once, and not at all if the
        // asset map is null or no key matches.
        dC keys = Zl.R;
        N7 view = (N7) this.first;
        Map assets = ((om) view).l();
        if (assets != null) {
            int index = 0;
            int size = keys.F;

            while (true) {
                if (index >= size) {
                    return;
                }

                String key = (String) keys.get(index);
                Object asset = assets.get(key);
                if (asset != null) {
                    ((View.OnClickListener) view).onClick((ViewGroup) this.second);
                    break;
                }

                ++index;
            }
        }
    }

    @Override
    public void q(Object target) {
        Kb callback = (Kb) this.second;
        ((Vg) target).K0((String) this.first, callback);
    }

    @Override
    public W2.m_2 r(String name) {
        // Starts the task and returns SUCCESS right away without waiting for the task to finish.
        Context context = (Context) this.second;
        W2.e_2 source = (W2.e_2) this.first;
        D5.u_2 task = new D5.u_2(source, context, name);
        task.start();
        return W2.m_2.SUCCESS;
    }

    @Override
    public String toString() {
        // Only kind 10 gets a custom form, built from the two stored bounds.
        switch (this.kind) {
            case 10:
                return "Bounds{lower=" + (L.c_2) this.first + " upper=" + (L.c_2) this.second + "}";
            default:
                return super.toString();
        }
    }

    public void clearCounts() {
        ((SparseIntArray) this.first).clear();
    }

    public boolean hasPermission(O userInfo, String permission) {
        // A negative b selects a package-level check using userInfo.a; otherwise the process check
        // uses pid b and uid c. A result of 0 is PackageManager.PERMISSION_GRANTED.
        int pid = userInfo.b;
        Context context = (Context) this.first;
        if (pid < 0 ? context.getPackageManager().checkPermission(permission, userInfo.a) == 0 : context.checkPermission(permission, pid, userInfo.c) == 0) {
            return true;
        }
        return false;
    }

    // Creates the lock file and its parent folders if needed and takes a lock on it.
    public void lock() throws IOException {
        // Does nothing while second already holds a channel, so repeated calls don't reopen the
        // file. FileChannel.lock blocks until the lock is obtained. On any failure, the channel
        // opened so far is closed and second is reset to null so a later call can retry; the
        // exception names the path.
        String path = (String) this.first;
        if ((FileChannel) this.second == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.second = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                AbstractInterruptibleChannel channel = (FileChannel) this.second;
                if (channel != null) {
                    channel.close();
                }
                this.second = null;
                throw new IllegalStateException(A.c_2.j("Unable to lock file: '", path, "'."), e);
            }
        }
    }

    public void setCallback(C_2 callback, Handler handler) {
        // impl.d keeps the impl's l field and the framework callback changing together. Inside,
        // callback.a guards the back reference and handler. The WeakReference lets the callback
        // point at impl without keeping it reachable.
        MediaSessionCompat.MediaSessionImplApi21 impl = (MediaSessionCompat.MediaSessionImplApi21) this.first;
        synchronized (impl.d) {
            impl.l = callback;
            impl.a.setCallback(callback.b, handler);
            synchronized (callback.a) {
                callback.d = new WeakReference<>(impl);
                Handler previous = callback.e;
                if (previous != null) {
                    // Removes everything still queued on the old handler before a new one bound to
                    // the given handler's looper replaces it.
                    previous.removeCallbacksAndMessages(null);
                }
                callback.e = new n1_2(callback, handler.getLooper(), 2);
            }
        }
    }

    public void setPlaybackState(S_2 state) {
        // Stores state on impl before the broadcast. Under impl.d, each registered callback
        // receives it, from the last index down. A RemoteException or SecurityException from one
        // callback is logged and the rest still receive the state. finishBroadcast must pair with
        // beginBroadcast, so it stays inside the lock after the loop.
        MediaSessionCompat.MediaSessionImplApi21 impl = (MediaSessionCompat.MediaSessionImplApi21) this.first;
        impl.g = state;
        synchronized (impl.d) {
            for (int index = impl.f.beginBroadcast() - 1; index >= 0; index--) {
                b_2 callback = (b_2) impl.f.getBroadcastItem(index);
                try {
                    callback.a4(state);
                } catch (RemoteException | SecurityException e) {
                    Log.d("MediaSessionCompat", "Dead object in setPlaybackState.", e);
                }
            }
            impl.f.finishBroadcast();
        }
        MediaSession session = impl.a;
        // Build the framework state once and cache it on the state object
        if (state.N == null) {
            PlaybackState.Builder builder = new PlaybackState.Builder();
            float speed = state.F;
            long updateTime = state.J_2;
            builder.setState(state.C, state.D, speed, updateTime);
            builder.setBufferedPosition(state.E);
            builder.setActions(state.G);
            builder.setErrorMessage(state.I);
            // Custom actions are added in list order, and any that build to null are skipped.
            for (Iterator iterator = ((List) state.K).iterator(); iterator.hasNext();) {
                Q_2 customAction = (Q_2) iterator.next();
                int icon = customAction.E;
                String action = customAction.C;
                CharSequence name = customAction.D;
                PlaybackState.CustomAction.Builder actionBuilder = new PlaybackState.CustomAction.Builder(action, name, icon);
                actionBuilder.setExtras(customAction.F);
                PlaybackState.CustomAction built = actionBuilder.build();
                if (built != null) {
                    builder.addCustomAction(built);
                }
            }
            builder.setActiveQueueItemId(state.L);
            builder.setExtras(state.M);
            state.N = builder.build();
        }
        // Once state.N is built, later calls with the same state object reuse it rather than
        // rebuilding it.
        session.setPlaybackState(state.N);
    }
}
