/*
 * Accumulates per-index filter results and turns them into one batch message. applyEvent reads an
 * index from the event's filter and updates four structures keyed by it: a match bit, an outcome
 * bit, the largest event timestamp, and a list of sequence timestamps. Both timestamp kinds are
 * divided by 1000. buildBatch packs the bit sets into long lists and wraps the timestamps and
 * sorted lists into per-index entries. It attaches these along with the bundle index, hasSetFlag
 * and any consent object. The first constructor starts empty with hasSetFlag true, while the
 * second resumes from given state with it false.
 */
package app.analytics;

import android.util.ArrayMap;

import com.google.android.gms.internal.measurement.B5_2;
import com.google.android.gms.internal.measurement.D5_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.n5;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Filter state builder. */
public final class EventFilterState {
    /**
     * Last non-null matched value per index; a later event can clear a bit that an earlier one
     * set.
     */
    public final BitSet bits;
    /**
     * Bits here are only ever set, once an event with a non-null outcome arrives at that index.
     */
    public final BitSet values;
    /**
     * Index to the largest divided eventTimestamp seen so far.
     */
    public final ArrayMap timestamps;
    /**
     * Index to list of divided sequence timestamps; lists are sorted only when buildBatch runs.
     */
    public final ArrayMap batches;
    public final String appId;
    public final AnalyticsComponent owner;
    public B5_2 consent;
    public final boolean hasSetFlag;

    public EventFilterState(AnalyticsComponent uploader, String appId) {
        this.owner = Objects.requireNonNull(uploader);
        this.appId = appId;
        this.hasSetFlag = true;
        this.bits = new BitSet();
        this.values = new BitSet();
        this.timestamps = new ArrayMap(0);
        this.batches = new ArrayMap(0);
    }

    public EventFilterState(
            AnalyticsComponent uploader,
            String appId,
            B5_2 consent,
            BitSet bits,
            BitSet values,
            ArrayMap timestamps,
            ArrayMap batches) {
        this.owner = Objects.requireNonNull(uploader);
        this.appId = appId;
        this.bits = bits;
        this.values = values;
        this.timestamps = timestamps;
        // Each stored value becomes a one-element list so applyEvent can append to or clear it,
        // e.g. {3: 1700} becomes {3: [1700]}. The bit sets and timestamp map are kept as given, so
        // later updates also reach the caller's objects.
        this.batches = new ArrayMap(0);
        for (Integer num : (Iterable<Integer>) batches.keySet()) {
            List list = new ArrayList();
            list.add((Long) batches.get(num));
            this.batches.put(num, list);
        }

        this.hasSetFlag = false;
        this.consent = consent;
    }

    // Applies the given event to the current state
    public final void applyEvent(FilterEvaluation event) {
        int eventIndex;
        // Kind 0 reads the index from an H4_2 filter and any other kind from an N4_2 filter; a
        // mismatched filter fails with ClassCastException.
        switch (event.filterKind) {
            case 0:
                eventIndex = ((H4_2) event.filter).v();
                break;
            default:
                eventIndex = ((N4_2) event.filter).v();
                break;
        }

        if (event.outcome != null) {
            this.values.set(eventIndex, true);
        }

        Boolean value = event.matched;
        if (value != null) {
            this.bits.set(eventIndex, value.booleanValue());
        }

        if (event.eventTimestamp != null) {
            Integer timestamp = Integer.valueOf(eventIndex);
            Long currentValue = (Long) this.timestamps.get(timestamp);
            // Integer division truncates, e.g. 5999 becomes 5, and only a strictly larger result
            // replaces the stored value.
            long newVal = event.eventTimestamp / 1000L;
            if (currentValue == null || newVal > currentValue) {
                this.timestamps.put(timestamp, newVal);
            }
        }

        if (event.sequenceTimestamp != null) {
            List timestampList = (List) this.batches.get(Integer.valueOf(eventIndex));
            if (timestampList == null) {
                timestampList = new ArrayList();
                this.batches.put(Integer.valueOf(eventIndex), timestampList);
            }

            boolean createNewBatch;
            // Kind 0 keeps the existing list, while any other kind clears it so only the newest
            // timestamp remains.
            switch(event.filterKind) {
                case 0:
                    createNewBatch = false;
                    break;
                default:
                    createNewBatch = true;
                    break;
            }

            if (createNewBatch) {
                timestampList.clear();
            }
            e2_2.a();
            AppContext service = (AppContext) this.owner.host;
            // With the flag enabled, a kind-0 filter whose A() is true also clears the list before
            // adding.
            if (service.config.isEnabled(this.appId, Flags.dedupeBatchTimestamps) && !createNewBatch) {
                if (((H4_2) event.filter).A()) {
                    timestampList.clear();
                }
            }

            e2_2.a();
            // With the flag on, equal results are added once: 4001 and 4999 both give 4 and yield
            // [4]. With the flag off, both are appended, giving [4, 4].
            if (service.config.isEnabled(this.appId, Flags.dedupeBatchTimestamps)) {
                long eventTimestamp = event.sequenceTimestamp / 1000L;
                if (!timestampList.contains(eventTimestamp)) {
                    timestampList.add(Long.valueOf(eventTimestamp));
                }
            } else {
                timestampList.add(Long.valueOf(event.sequenceTimestamp.longValue() / 1000L));
            }
        }
    }

    /**
     * Every setter on a builder's D follows a call to b(), and e() then produces the finished
     * message; this order holds for each builder below.
     */
    public final j5_2 buildBatch(int bundleIndex) {
        com.google.android.gms.internal.measurement.G0_2 builder = j5_2.B();
        builder.b();
        ((j5_2) builder.D).C(bundleIndex);
        builder.b();
        ((j5_2) builder.D).F(this.hasSetFlag);
        if (this.consent != null) {
            builder.b();
            ((j5_2) builder.D).E(this.consent);
        }

        com.google.android.gms.internal.measurement.G0_2 audiencesBuilder = B5_2.C();
        // Both bit sets become lists of longs through BitSetUtils and go into two separate fields.
        ArrayList bitsBytes = BitSetUtils.toLongList(this.bits);
        audiencesBuilder.b();
        ((B5_2) audiencesBuilder.D).G(bitsBytes);
        ArrayList valuesBytes = BitSetUtils.toLongList(this.values);
        audiencesBuilder.b();
        ((B5_2) audiencesBuilder.D).E(valuesBytes);
        List audienceTimestamps;
        if (this.timestamps == null) {
            audienceTimestamps = null;
        } else {
            // Field E of the map sizes the list, and entries whose value is null are skipped.
            audienceTimestamps = new ArrayList(this.timestamps.E);
            for (Integer id : (Iterable<Integer>) this.timestamps.keySet()) {
                int audienceId = id;
                Long time = (Long) this.timestamps.get(id);
                if (time != null) {
                    com.google.android.gms.internal.measurement.G0_2 internalBuilder = n5.y();
                    internalBuilder.b();
                    ((n5) internalBuilder.D).z(audienceId);
                    long timestamp = time;
                    internalBuilder.b();
                    ((n5) internalBuilder.D).A(timestamp);
                    audienceTimestamps.add((n5) internalBuilder.e());
                }
            }
        }

        List timestamps = audienceTimestamps;
        if (timestamps != null) {
            audiencesBuilder.b();
            ((B5_2) audiencesBuilder.D).I(timestamps);
        }

        List eventBatches;
        if (this.batches == null) {
            eventBatches = Collections.emptyList();
        } else {
            eventBatches = new ArrayList(this.batches.E);
            for (Integer eventIndex : (Iterable<Integer>) this.batches.keySet()) {
                com.google.android.gms.internal.measurement.G0_2 internalBuilder = D5_2.z();
                int index = eventIndex;
                internalBuilder.b();
                ((D5_2) internalBuilder.D).A(index);
                List timestampList = (List) this.batches.get(eventIndex);
                if (timestampList != null) {
                    // Sorts the stored list in place, so the state stays sorted after building; an
                    // index with an empty list still gets an entry holding only its index.
                    Collections.sort(timestampList);
                    internalBuilder.b();
                    ((D5_2) internalBuilder.D).B(timestampList);
                }

                eventBatches.add((D5_2) internalBuilder.e());
            }
        }
        audiencesBuilder.b();
        ((B5_2) audiencesBuilder.D).K(eventBatches);
        B5_2 audiences = (B5_2) audiencesBuilder.e();
        // The audience message is attached last, after the bundle index, the flag and any consent.
        builder.b();
        ((j5_2) builder.D).D(audiences);
        j5_2 batch = (j5_2) builder.e();
        return batch;
    }
}
