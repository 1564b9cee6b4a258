/*
 * Maps an integer index to one configuration value, which load() reads on demand. The same type
 * also holds unrelated helpers: static decoders that turn Base64, hex or UTF-8 text into
 * ByteSequence objects, a sample-source implementation that reports itself ready and answers every
 * read the same way, and a component factory that passes its dependency container to the analytics
 * connector registrar. The shared constants differ only in the index they carry, and that index
 * alone decides which branch load() takes. The static helpers keep no state and need no instance.
 */
package app.analytics;

import binary.Base64Tables;
import binary.ByteSequence;
import checks.Preconditions;
import collections.ArrayUtils;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.measurement.D2_2;
import com.google.android.gms.internal.measurement.E2;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.u2_2;
import com.google.android.gms.internal.measurement.w2_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import components.ComponentCreator;
import decoder.SampleBuffer;
import encoding.HexDigits;
import injection.Dependencies;
import media.SampleSource;
import tasks.TaskCallback;
import text.TextEncodings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class ConfigFlag implements ValueSupplier, TaskCallback, SampleSource, ComponentCreator {
    /**
     * Indexes 0 to 19 each have their own case in load(); FLAG_20 and FLAG_23 fall to its default
     * branch.
     */
    public static final ConfigFlag INITIAL_UPLOAD_DELAY = new ConfigFlag(0);
    public static final ConfigFlag UPLOAD_RETRY_COUNT = new ConfigFlag(1);
    public static final ConfigFlag MAX_CURRENCY_TRACKED = new ConfigFlag(2);
    public static final ConfigFlag RECONNECT_MILLIS = new ConfigFlag(3);
    public static final ConfigFlag MAX_UPLOAD_BUNDLES = new ConfigFlag(4);
    public static final ConfigFlag TEST_INT_FLAG = new ConfigFlag(5);
    public static final ConfigFlag MAX_ITEM_SCOPED_PARAMETERS = new ConfigFlag(6);
    public static final ConfigFlag ATTRIBUTION_CACHE_TTL = new ConfigFlag(7);
    public static final ConfigFlag MIN_AD_SERVICES_VERSION = new ConfigFlag(8);
    public static final ConfigFlag ATTRIBUTION_URI_AUTHORITY = new ConfigFlag(9);
    public static final ConfigFlag ATTRIBUTION_APP_ALLOWLIST = new ConfigFlag(10);
    public static final ConfigFlag ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE = new ConfigFlag(11);
    public static final ConfigFlag MAX_RETRY_DELAY_SECONDS = new ConfigFlag(12);
    public static final ConfigFlag BUNDLE_FOR_BACKGROUNDED_APPS = new ConfigFlag(13);
    public static final ConfigFlag DEFAULT_FLAG_VALUES = new ConfigFlag(14);
    public static final ConfigFlag MAX_EVENTS_PER_BUNDLE = new ConfigFlag(15);
    public static final ConfigFlag FLAG_16 = new ConfigFlag(16);
    public static final ConfigFlag FLAG_17 = new ConfigFlag(17);
    public static final ConfigFlag FLAG_18 = new ConfigFlag(18);
    public static final ConfigFlag AD_ID_CACHE_TIME = new ConfigFlag(19);
    public static final ConfigFlag FLAG_20 = new ConfigFlag(20);
    public static final ConfigFlag FLAG_23 = new ConfigFlag(23);

    /**
     * Set once in the constructor and read only by load() to pick a branch.
     */
    public final int index;

    /**
     * Any int is accepted; an index with no case in load() gets the default branch's Boolean.
     */
    public ConfigFlag(int index) {
        this.index = index;
    }

    // Accepts the standard and the URL-safe alphabet, skips whitespace and trailing padding;
    // returns null on malformed input.
    public static ByteSequence decodeBase64(String text) {
        Preconditions.checkParameter(text, "<this>");
        byte[] table = Base64Tables.STANDARD;
        int length = text.length();
        // Strips a trailing run of '=', CR, LF, space and tab in any order, so "AQ==\n" becomes
        // "AQ". Padding before the end is not stripped here, and the loop below rejects it.
        while (length > 0) {
            char last = text.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Sized as if every remaining character carries 6 data bits, and the long arithmetic keeps
        // length*6 from overflowing int. For "AQ" this is 2*6/8 = 1 byte. Interior whitespace
        // makes the buffer too large, and the copyOf below trims it.
        byte[] output = new byte[(int) ((length * 6L) / 8L)];
        int outputIndex = 0;
        int charCount = 0;
        int word = 0;
        for (int position = 0; position < length; position++) {
            char current = text.charAt(position);
            int bits;
            // Maps the alphabet to 6-bit values: 'A'..'Z' become 0..25, 'a'..'z' minus 71 become
            // 26..51 ('a' is 97), '0'..'9' plus 4 become 52..61 ('0' is 48), '+' or '-' becomes
            // 62, and '/' or '_' becomes 63.
            if (65 <= current && current < 91) {
                bits = current - 65;
            } else if (97 <= current && current < 123) {
                bits = current - 71;
            } else if (48 <= current && current < 58) {
                bits = current + 4;
            } else if (current == '+' || current == '-') {
                bits = 62;
            } else if (current == '/' || current == '_') {
                bits = 63;
            } else if (current == '\n' || current == '\r' || current == ' ' || current == '\t') {
                // Whitespace is skipped and does not count toward the groups of four.
                continue;
            } else {
                // Any other character, including an '=' that is not trailing, rejects the whole
                // input.
                return null;
            }
            // Shifts the earlier bits up by 6 and appends the new value; bits above the low 24 do
            // not matter because bytes are taken only from bits 16-23, 8-15 and 0-7.
            word = bits | (word << 6);
            charCount++;
            // Every four characters complete three bytes.
            if (charCount % 4 == 0) {
                output[outputIndex] = (byte) (word >> 16);
                output[outputIndex + 1] = (byte) (word >> 8);
                output[outputIndex + 2] = (byte) word;
                outputIndex += 3;
            }
        }
        byte[] result;
        int remainder = charCount % 4;
        // One leftover character holds 6 bits, too few for a byte, so the input is rejected.
        if (remainder == 1) {
            result = null;
        } else {
            if (remainder == 2) {
                // Two leftover characters hold 12 bits, and their top 8 form one byte. For "AQ",
                // word is 0*64+16 = 16, 16<<12 = 65536, and 65536>>16 gives the byte 1.
                output[outputIndex] = (byte) ((word << 12) >> 16);
                outputIndex++;
            } else if (remainder == 3) {
                // Three leftover characters hold 18 bits; shifting by 6 lines them up as if a
                // fourth zero-valued character followed, and the top two bytes are kept.
                int shifted = word << 6;
                output[outputIndex] = (byte) (shifted >> 16);
                output[outputIndex + 1] = (byte) (shifted >> 8);
                outputIndex += 2;
            }
            // Trims the unused slots left by skipped whitespace; when none remain, the buffer
            // itself is returned.
            if (outputIndex != output.length) {
                result = Arrays.copyOf(output, outputIndex);
                Preconditions.checkValue(result, "copyOf(...)");
            } else {
                result = output;
            }
        }
        if (result != null) {
            return new ByteSequence(result);
        }
        return null;
    }

    public static ByteSequence decodeHex(String text) {
        // Odd-length input throws IllegalArgumentException with the text in its message; an empty
        // string gives an empty sequence.
        if (text.length() % 2 == 0) {
            byte[] result = new byte[text.length() / 2];
            for (int position = 0; position < result.length; position++) {
                // Each pair of characters forms one byte: the first digit value times 16 plus the
                // second. If decodeDigit maps '1' to 1 and 'f' to 15, the pair "1f" gives 31.
                result[position] = (byte) ((HexDigits.decodeDigit(text.charAt(position * 2)) << 4) + HexDigits.decodeDigit(text.charAt((position * 2) + 1)));
            }
            return new ByteSequence(result);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(text).toString());
    }

    public static ByteSequence encodeUtf8(String text) {
        Preconditions.checkParameter(text, "<this>");
        byte[] bytes = text.getBytes(TextEncodings.UTF_8);
        Preconditions.checkValue(bytes, "getBytes(...)");
        ByteSequence sequence = new ByteSequence(bytes);
        // Keeps the source string on the sequence alongside its UTF-8 bytes.
        sequence.utf8 = text;
        return sequence;
    }

    public static ByteSequence wrapBytes(byte[] data) {
        ByteSequence empty = ByteSequence.EMPTY;
        int length = data.length;
        // The range passed on is always the whole array, from offset 0 through data.length.
        android.support.v4.media.session.b_2.i(data.length, 0, length);
        return new ByteSequence(ArrayUtils.copyOfRange(data, 0, length));
    }

    @Override
    public Object load() {
        // The returned type depends on the index: Long for 0, 3, 7 and 19; Integer for 1, 2, 4, 5,
        // 6, 8, 12 and 15; String for 9 to 11; Boolean for 13, 14, 16 to 18 and every other index.
        // Callers must cast to match the constant they use.
        switch (index) {
            case 0: {
                // Each named case reads the flag registry list and fetches the F1_2 provider
                // before asking H1_2.a for the flag by name and reading it with get().
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (Long) H1_2.a.t(69, 15000L, "measurement.upload.initial_upload_delay_time").get();
            }
            case 1: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                // The flag is held as a Long and narrowed with an int cast, so a value outside int
                // range wraps.
                return Integer.valueOf((int) ((Long) H1_2.a.t(81, 6L, "measurement.upload.retry_count").get()).longValue());
            }
            case 2: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return Integer.valueOf((int) ((Long) H1_2.a.t(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get()).longValue());
            }
            case 3: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (Long) H1_2.a.t(37, 1000L, "measurement.service_client.reconnect_millis").get();
            }
            case 4: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return Integer.valueOf((int) ((Long) H1_2.a.t(72, 100L, "measurement.upload.max_bundles").get()).longValue());
            }
            case 5: {
                List registered = FlagRegistry.flags;
                u2_2.D.get();
                // Unlike its neighbours, this case goes through the u2_2 provider and the w2_2
                // lookup.
                return Integer.valueOf((int) ((Long) w2_2.a.t(3, -2L, "measurement.test.int_flag").get()).longValue());
            }
            case 6: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return Integer.valueOf((int) ((Long) H1_2.a.t(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get()).longValue());
            }
            case 7: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (Long) H1_2.a.t(66, 604800000L, "measurement.sdk.attribution.cache.ttl").get();
            }
            case 8: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return Integer.valueOf((int) ((Long) H1_2.a.t(25, 7L, "measurement.rb.attribution.client.min_ad_services_version").get()).longValue());
            }
            case 9: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                // String flags use v and Boolean flags use n, with the name as the second
                // argument; in t the name comes last.
                return (String) H1_2.a.v(61, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            }
            case 10: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (String) H1_2.a.v(31, "measurement.rb.attribution.app_allowlist", "").get();
            }
            case 11: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (String) H1_2.a.v(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 12: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return Integer.valueOf((int) ((Long) H1_2.a.t(59, 16L, "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue());
            }
            case 13: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (Boolean) H1_2.a.n(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
            }
            case 14: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (Boolean) H1_2.a.n(10, "measurement.config.default_flag_values", true).get();
            }
            case 15: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return Integer.valueOf((int) ((Long) H1_2.a.t(75, 1000L, "measurement.upload.max_events_per_bundle").get()).longValue());
            }
            case 16: {
                List registered = FlagRegistry.flags;
                // Cases 16 to 18 reach a provider through a chain of nested fields, then return a
                // Boolean from a separate static supplier instead of a lookup by name.
                o2_2 provider = (o2_2) n2_2.D.C.C;
                return (Boolean) p2_2.a.get();
            }
            case 17: {
                List registered = FlagRegistry.flags;
                N2 provider = (N2) M2_2.D.C.C;
                return (Boolean) O2_2.a.get();
            }
            case 18: {
                List registered = FlagRegistry.flags;
                c2_2 provider = (c2_2) b2_2.D.C.C;
                return (Boolean) d2_2.b.get();
            }
            case 19: {
                List registered = FlagRegistry.flags;
                F1_2.D.get();
                return (Long) H1_2.a.t(0, 10000L, "measurement.ad_id_cache_time").get();
            }
            default: {
                // Reached by FLAG_20, FLAG_23 and any index without its own case; the result is
                // boxed into a new Boolean object.
                E2 provider = (E2) D2_2.D.C.C;
                return new Boolean(((Boolean) F2_2.b.get()).booleanValue());
            }
        }
    }

    @Override
    public boolean isReady() {
        // Always reports ready, so a caller never waits on this source.
        return true;
    }

    @Override
    public int readSample(he holder, SampleBuffer buffer, int readFlags) {
        // Every call writes flags value 4 into the buffer and returns -4, ignoring the holder and
        // readFlags.
        buffer.flags = 4;
        return -4;
    }

    /**
     * Ignores both the code and the data.
     */
    @Override
    public void onResult(int code, Serializable data) {
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long positionUs) {
        // Never skips anything, whatever position is requested.
        return 0;
    }

    @Override
    public void worker() {
    }

    @Override
    public Object create(Dependencies container) {
        // Creation is delegated entirely to the registrar, which receives the container unchanged.
        return AnalyticsConnectorRegistrar.zza(container);
    }
}
