// Stands for the media engine (ExoPlayer): a plain player on the host's clock. The position runs
// from SystemClock.elapsedRealtime() times the speed; each item's duration is read from the MP3 it
// fetches (through the stubs.web setting); the end of an item moves on or ends; events reach the
// listeners on a later turn of the main looper.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import player.PlaybackError;
import player.PlayerEvents;
import player.PlayerListener;

/**
 * No audio is decoded or played; the player only tracks time, items and state, unlike ExoPlayer,
 * which renders the sound.
 */
public class ExoPlayer {
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final int EVENT_MEDIA_ITEM_TRANSITION = 1;
    public static final int EVENT_PLAYBACK_STATE_CHANGED = 4;
    public static final int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    public static final int EVENT_IS_PLAYING_CHANGED = 7;
    public static final int EVENT_PLAYER_ERROR = 10;
    public static final int EVENT_POSITION_DISCONTINUITY = 11;
    public static final int EVENT_PLAYBACK_PARAMETERS_CHANGED = 12;

    /** The listeners (ListenerSet): add, release. */
    public final class ListenerSet {
        final List<PlayerListener> list = new CopyOnWriteArrayList<>();

        public void add(PlayerListener listener) {
            list.add(listener);
        }

        public void release() {
            list.clear();
        }
    }

    /** Handler wrapper (SystemHandlerWrapper): the engine's handler on the main looper. */
    public static final class SystemHandlerWrapper {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    /** Playback parameters: the speed. */
    public static final class PlaybackParameters {
        public final float speed;

        PlaybackParameters(float speed) {
            this.speed = speed;
        }
    }

    /** Timeline: getWindowCount() is the item count. */
    public static final class Timeline {
        private final int count;

        Timeline(int count) {
            this.count = count;
        }

        public int getWindowCount() {
            return count;
        }
    }

    public final ListenerSet listeners = new ListenerSet();
    public final SystemHandlerWrapper playbackInfoUpdateHandler = new SystemHandlerWrapper();
    public boolean playerReleased;

    private final long seekBackMs;
    private final long seekForwardMs;
    private final List<MediaItem> items = new ArrayList<>();
    private final Map<String, Long> durations = new HashMap<>();
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private float speed = 1.0F;
    private long anchorPos;
    private long anchorTime;
    private int loadGeneration;
    private PlaybackError pendingError;
    private final TreeSet<Integer> pendingEvents = new TreeSet<>();
    private final Runnable deliverEvents = this::deliverEvents;
    private final Runnable endOfItem = this::endOfItem;

    /**
     * Only the seek increments are taken from the builder; audio attributes, audio focus,
     * becoming-noisy handling and wake mode have no effect here, unlike in ExoPlayer.
     */
    public ExoPlayer(Builder builder) {
        this.seekBackMs = builder.seekBackIncrementMs;
        this.seekForwardMs = builder.seekForwardIncrementMs;
    }

    public final int getCurrentMediaItemIndex() {
        return index;
    }

    public final long getCurrentPosition() {
        long position = anchorPos;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorTime) * speed);
        }
        long duration = getDuration();
        return duration == TIME_UNSET ? position : Math.min(position, duration);
    }

    public final long getDuration() {
        Long duration = items.isEmpty() ? null : durations.get(uriOf(index));
        return duration == null ? TIME_UNSET : duration;
    }

    public final long getBufferedPosition() {
        return state == STATE_READY ? Math.max(0L, getDuration()) : getCurrentPosition();
    }

    public final int getPlaybackState() {
        return state;
    }

    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public final boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public final PlaybackParameters getPlaybackParameters() {
        return new PlaybackParameters(speed);
    }

    public final void setPlaybackSpeed(float newSpeed) {
        // Takes any value, whereas ExoPlayer's PlaybackParameters rejects a speed that is not
        // above zero.
        change(() -> speed = newSpeed, EVENT_PLAYBACK_PARAMETERS_CHANGED);
    }

    public final Timeline getCurrentTimeline() {
        return new Timeline(items.size());
    }

    public final void setMediaItems(List<MediaItem> newItems, int startIndex, long startPositionMs) {
        change(() -> {
            items.clear();
            items.addAll(newItems);
            // Clamps an out-of-range start index, whereas ExoPlayer throws
            // IllegalSeekPositionException for an index past the last item.
            index = Math.max(0, Math.min(startIndex, items.size() - 1));
            anchorPos = Math.max(0L, startPositionMs);
            if (state != STATE_IDLE) {
                load();
            }
        }, EVENT_MEDIA_ITEM_TRANSITION, EVENT_POSITION_DISCONTINUITY);
    }

    public final void prepare() {
        if (state == STATE_IDLE) {
            change(() -> {
                state = STATE_BUFFERING;
                load();
            });
        }
    }

    public final void play() {
        change(() -> playWhenReady = true, EVENT_PLAY_WHEN_READY_CHANGED);
    }

    public final void pause() {
        change(() -> playWhenReady = false, EVENT_PLAY_WHEN_READY_CHANGED);
    }

    public final void stop() {
        change(() -> {
            state = STATE_IDLE;
            loadGeneration++;
        });
    }

    public final void clearMediaItems() {
        change(() -> {
            items.clear();
            index = 0;
            anchorPos = 0L;
            if (state != STATE_IDLE) {
                state = STATE_ENDED;
            }
        }, EVENT_MEDIA_ITEM_TRANSITION);
    }

    public final void seekTo(int itemIndex, long positionMs, boolean repeat) {
        if (items.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(itemIndex, items.size() - 1));
        change(() -> {
            boolean moved = target != index;
            index = target;
            long duration = getDuration();
            anchorPos = Math.max(0L, duration == TIME_UNSET ? positionMs : Math.min(positionMs, duration));
            if (moved || state == STATE_ENDED) {
                if (moved) {
                    pendingEvents.add(EVENT_MEDIA_ITEM_TRANSITION);
                }
                if (state != STATE_IDLE) {
                    load();
                }
            }
        }, EVENT_POSITION_DISCONTINUITY);
    }

    public final void seekForward() {
        seekTo(index, getCurrentPosition() + seekForwardMs, false);
    }

    public final void seekBack() {
        seekTo(index, getCurrentPosition() - seekBackMs, false);
    }

    public final boolean hasNextMediaItem() {
        return index + 1 < items.size();
    }

    public final boolean hasPreviousMediaItem() {
        return index > 0 && !items.isEmpty();
    }

    public final void seekToNextMediaItem() {
        if (hasNextMediaItem()) {
            seekTo(index + 1, 0L, false);
        }
    }

    public final void seekToPreviousMediaItem() {
        if (hasPreviousMediaItem()) {
            seekTo(index - 1, 0L, false);
        }
    }

    /** Applies a change with the position re-anchored, records its events, and re-times the end of the item. */
    private void change(Runnable mutation, int... events) {
        boolean wasPlaying = isPlaying();
        int oldState = state;
        anchorPos = getCurrentPosition();
        anchorTime = SystemClock.elapsedRealtime();
        mutation.run();
        anchorTime = SystemClock.elapsedRealtime();
        for (int event : events) {
            pendingEvents.add(event);
        }
        if (oldState != state) {
            pendingEvents.add(EVENT_PLAYBACK_STATE_CHANGED);
        }
        if (wasPlaying != isPlaying()) {
            pendingEvents.add(EVENT_IS_PLAYING_CHANGED);
        }
        playbackInfoUpdateHandler.handler.removeCallbacks(endOfItem);
        long duration = getDuration();
        if (isPlaying() && duration != TIME_UNSET) {
            playbackInfoUpdateHandler.handler.postDelayed(endOfItem, (long) Math.ceil(Math.max(0L, duration - anchorPos) / speed));
        }
        if (!pendingEvents.isEmpty() || pendingError != null) {
            playbackInfoUpdateHandler.handler.removeCallbacks(deliverEvents);
            playbackInfoUpdateHandler.handler.post(deliverEvents);
        }
    }

    private void endOfItem() {
        if (index + 1 < items.size()) {
            change(() -> {
                index++;
                anchorPos = 0L;
                load();
            }, EVENT_MEDIA_ITEM_TRANSITION, EVENT_POSITION_DISCONTINUITY);
        } else {
            change(() -> {
                anchorPos = getDuration();
                state = STATE_ENDED;
            });
        }
    }

    /** Makes the current item ready: at once when its duration is known, else after fetching it. */
    private void load() {
        if (items.isEmpty()) {
            state = STATE_ENDED;
            return;
        }
        int generation = ++loadGeneration;
        String uri = uriOf(index);
        if (durations.containsKey(uri)) {
            state = STATE_READY;
            return;
        }
        state = STATE_BUFFERING;
        new Thread(() -> {
            long duration;
            Exception failure = null;
            try {
                // The whole file is downloaded before the item becomes ready, and only MP3 data
                // yields a duration, so any other format ends as a source error; ExoPlayer streams
                // progressively and its extractors read many container formats.
                duration = mp3DurationMs(fetch(uri));
            } catch (Exception e) {
                duration = TIME_UNSET;
                failure = e;
            }
            long result = duration;
            Exception error = failure;
            playbackInfoUpdateHandler.handler.post(() -> loaded(generation, uri, result, error));
        }).start();
    }

    private void loaded(int generation, String uri, long duration, Exception error) {
        if (generation != loadGeneration || playerReleased) {
            return;
        }
        if (error != null) {
            change(() -> {
                state = STATE_IDLE;
                pendingEvents.add(EVENT_PLAYER_ERROR);
                pendingError = new PlaybackError("Source error: " + uri, error);
            });
            return;
        }
        durations.put(uri, duration);
        change(() -> {
            state = STATE_READY;
            anchorPos = Math.min(anchorPos, duration);
        });
    }

    private void deliverEvents() {
        PlaybackError error = pendingError;
        pendingError = null;
        PlayerEvents events = new PlayerEvents(new TreeSet<>(pendingEvents));
        pendingEvents.clear();
        for (PlayerListener listener : listeners.list) {
            if (error != null) {
                listener.onPlayerError(error);
            }
            listener.onEvents(events);
        }
    }

    private String uriOf(int itemIndex) {
        MediaItem item = items.get(itemIndex);
        return item.localConfiguration == null || item.localConfiguration.uri == null ? "" : item.localConfiguration.uri.toString();
    }

    /** Metadata (title, artist, album) of the current item, for the notification. */
    public final MediaMetadata currentMetadata() {
        return items.isEmpty() ? null : items.get(index).mediaMetadata;
    }

    /** Fetches the source; with the stubs.web setting, https://HOST/PATH?Q goes to <stubs.web>/HOST/PATH?Q. */
    static byte[] fetch(String uri) throws IOException {
        if (uri.isEmpty()) {
            throw new IOException("No audio source");
        }
        String address = webstub.WebRoute.route(uri);
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200 fails, whereas ExoPlayer's HTTP data source accepts the
            // whole 2xx range.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] SAMPLE_RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /**
     * Duration of an MP3 (MPEG audio layer III): an ID3v2 TLEN frame (length in ms) when present,
     * else the frame count of a Xing/Info header, else the sum over all frames.
     */
    static long mp3DurationMs(byte[] data) throws IOException {
        int pos = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            int version = data[3];
            int tagSize = syncsafe(data, 6);
            int end = Math.min(data.length, 10 + tagSize);
            for (int frame = 10; frame + 10 <= end && data[frame] != 0; ) {
                String id = new String(data, frame, 4, "ISO-8859-1");
                int size = version >= 4 ? syncsafe(data, frame + 4) : readInt(data, frame + 4);
                if (id.equals("TLEN") && size > 1 && frame + 10 + size <= end) {
                    String text = new String(data, frame + 11, size - 1, "ISO-8859-1").trim();
                    try {
                        return Long.parseLong(text.replace("\0", ""));
                    } catch (NumberFormatException ignored) {
                        break;
                    }
                }
                frame += 10 + size;
            }
            pos = end;
        }
        long samples = 0;
        int sampleRate = 0;
        boolean first = true;
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 0xFF, b2 = data[pos + 2] & 0xFF;
            int versionBits = (b1 >> 3) & 3;
            int bitrateIndex = (b2 >> 4) & 15;
            int rateIndex = (b2 >> 2) & 3;
            if ((data[pos] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || ((b1 >> 1) & 3) != 1
                    || versionBits == 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = versionBits == 3;
            sampleRate = SAMPLE_RATES[versionBits][rateIndex];
            int bitrate = (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
            int samplesPerFrame = mpeg1 ? 1152 : 576;
            int length = samplesPerFrame / 8 * bitrate / sampleRate + ((b2 >> 1) & 1);
            if (first) {
                first = false;
                boolean mono = ((data[pos + 3] & 0xFF) >> 6) == 3;
                int xing = pos + 4 + (mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17));
                if (xing + 12 <= data.length) {
                    String tag = new String(data, xing, 4, "ISO-8859-1");
                    if ((tag.equals("Xing") || tag.equals("Info")) && (data[xing + 7] & 1) != 0) {
                        return readInt(data, xing + 8) * (long) samplesPerFrame * 1000L / sampleRate;
                    }
                }
            }
            samples += samplesPerFrame;
            pos += Math.max(1, length);
        }
        if (samples == 0) {
            throw new IOException("Not an MP3 stream");
        }
        return samples * 1000L / sampleRate;
    }

    private static int syncsafe(byte[] data, int at) {
        return (data[at] & 0x7F) << 21 | (data[at + 1] & 0x7F) << 14 | (data[at + 2] & 0x7F) << 7 | (data[at + 3] & 0x7F);
    }

    private static int readInt(byte[] data, int at) {
        return (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | (data[at + 3] & 0xFF);
    }

    // Stands for the media engine's builder (ExoPlayer.Builder): audio attributes, audio focus,
    // becoming-noisy, wake mode (wakeMode, wakeModeSet), seek back/forward increments, built flag (buildCalled).
    public static final class Builder {
        public final Context context;
        public AudioAttributes audioAttributes;
        public boolean handleAudioFocus;
        public boolean handleAudioBecomingNoisy;
        public int wakeMode;
        public boolean wakeModeSet;
        public long seekBackIncrementMs = 5000L;
        public long seekForwardIncrementMs = 15000L;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
