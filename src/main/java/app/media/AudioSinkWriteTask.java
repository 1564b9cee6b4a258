/*
 * Carries one of two jobs in shared untyped fields. execute serializes a list of commands for a
 * session and hands them to a remote callback, while run pushes one audio buffer into the
 * renderer's sink. run walks the sink through a fixed order: adopt any pending configuration once
 * output has drained, make sure the output track exists, fix the start media time, accept the
 * buffer while checking its timestamp against the frames already submitted, then process it. The
 * outcome lands in the renderer's writeResult flag: true when the buffer was consumed or dropped,
 * false when the caller must offer the same buffer again.
 */
package app.media;

import android.media.AudioTrack;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;

import app.audio.AudioPlaybackRenderer;
import app.audio.BufferedAudioSink;
import app.audio.DiscontinuityException;
import app.audio.OutputConfig;
import app.audio.OutputTrack;
import app.audio.PendingErrorHolder;
import app.audio.PositionTracker;
import app.audio.SinkConfiguration;
import app.audio.SinkException;
import app.audio.TimestampState;
import app.check.Checks;
import app.common.Logger;
import app.common.Task;
import app.common.Util;
import app.dispatch.MultiRoleHandler;
import app.model.Command;
import app.model.ListPayload;
import app.model.TrackFormat;
import app.util.ResultBuilder;
import app.util.ResultList;
import app.util.Results;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioSinkWriteTask implements RemoteTask, Task {

    /**
     * Holds a Session or an AudioPlaybackRenderer depending on the constructor used; each method
     * casts it to the type it expects.
     */
    public final Object owner;
    /**
     * Either the list of Command objects that execute serializes, or the ByteBuffer that run
     * writes.
     */
    public final Object payload;
    /**
     * In run this is the buffer's access-unit count, used to count encoded frames; in execute it
     * is passed through to the callback.
     */
    public final int index;
    public final long timestampUs;

    /**
     * Pairs with execute.
     */
    public AudioSinkWriteTask(Session owner, List payload, int index, long timestampUs) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void execute(RemoteCallback callback, int seq) throws RemoteException {
        Session session = (Session) owner;
        ResultBuilder builder = Results.builder();
        // Each command is serialized with the session's caller info, and the results keep list
        // order.
        for (int i = 0; i < ((List) payload).size(); i++) {
            Command command = (Command) ((List) payload).get(i);
            builder.add(command.serialize(session.getCallerInfo(), true));
        }
        ResultList results = builder.build();
        ListPayload data = new ListPayload(results);
        // Sends under the session id with the caller's sequence number plus this task's index and
        // timestamp.
        callback.sendItems(session.id, seq, data, index, timestampUs);
    }

    // Writes the buffer to the sink and records whether it was fully handled.
    @Override
    public final void run() throws SinkException {
        AudioPlaybackRenderer player = (AudioPlaybackRenderer) owner;
        AtomicBoolean completed = player.writeResult;
        BufferedAudioSink sink = player.sink;
        ByteBuffer currentBuffer = sink.inputBuffer;
        ByteBuffer buffer = (ByteBuffer) payload;
        boolean success = true;

        // A buffer left partly written by an earlier call stays pending in inputBuffer, and only
        // that same buffer may be offered until it is consumed.
        Checks.checkState(currentBuffer == null || buffer == currentBuffer);

        SinkConfiguration configuration = sink.pendingConfiguration;
        // Breaking out of notReady lands on the false assignment after it; breaking out of done
        // skips that assignment, so success stays true unless it is set false on the way.
        done:
        {
            notReady:
            {
                if (configuration != null) {
                    // A new configuration is only taken up after queued output has fully drained;
                    // otherwise the write fails for now and is retried later.
                    if (!sink.drainOutput()) {
                        break notReady;
                    }
                    reconfigured:
                    {
                        if (sink.outputTrack != null) {
                            OutputConfig outputConfiguration = (OutputConfig) sink.configuration.outputConfig;
                            sink.applyInputFormat((TrackFormat) sink.pendingConfiguration.inputFormat);
                            // When the output side changes, the old track must finish its pending
                            // data and be flushed; this path leaves pendingConfiguration set and
                            // skips the adoption below.
                            if (!((OutputConfig) sink.pendingConfiguration.outputConfig).equals(outputConfiguration)) {
                                sink.playPendingData();
                                if (sink.hasPendingData()) {
                                    break notReady;
                                }
                                sink.flush();
                                break reconfigured;
                            }
                        }
                        // With the same output config, or no track yet, the pending configuration
                        // becomes active directly.
                        sink.configuration = sink.pendingConfiguration;
                        sink.pendingConfiguration = null;
                        OutputTrack audioTrack = sink.outputTrack;
                        // For gapless offload on API 29 and above, a track in play state 3 is told
                        // the stream ended, its position tracker and timestamp state are flagged,
                        // and the new format's encoder delay and padding are handed to the track.
                        if (audioTrack != null && audioTrack.isOffloaded()
                                && ((OutputConfig) sink.configuration.outputConfig).offloadGapless) {
                            OutputTrack audioTrack2 = sink.outputTrack;
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt < 29) {
                                audioTrack2.getClass();
                            } else {
                                AudioTrack track = audioTrack2.track;
                                if (track.getPlayState() == 3) {
                                    track.setOffloadEndOfStream();
                                    PositionTracker offloadTracker = audioTrack2.positionTracker;
                                    offloadTracker.endOfStreamSignaled = true;
                                    ((TimestampState) offloadTracker.timestampHelper.state).endOfStream = true;
                                }
                            }
                            OutputTrack audioTrack3 = sink.outputTrack;
                            TrackFormat format = (TrackFormat) sink.configuration.format;
                            int encoderDelay = format.encoderDelay;
                            if (sdkInt < 29) {
                                audioTrack3.getClass();
                            } else {
                                audioTrack3.track.setOffloadDelayPadding(encoderDelay, format.encoderPadding);
                            }
                            sink.awaitingOffloadEndOfStream = true;
                        }
                    }
                    // Playback parameters are applied at this buffer's timestamp once the
                    // configuration is settled.
                    sink.applyPlaybackParameters(timestampUs);
                }

                boolean initialized = sink.isTrackInitialized();
                PendingErrorHolder errorHolder = sink.initErrorHolder;
                if (!initialized) {
                    try {
                        // A false return means the track is not ready, so the buffer is reported
                        // unhandled. A recoverable SinkException is rethrown to the caller, while
                        // any other is handed to the error holder and the write fails for now.
                        if (!sink.initializeTrack()) {
                            break notReady;
                        }
                    } catch (SinkException error) {
                        if (error.recoverable) {
                            throw error;
                        }
                        errorHolder.onError(error);
                        break notReady;
                    }
                }
                // Reaching here means the track is initialized, so the stored error is dropped and
                // both deadlines go back to the sentinel that stallStartTimeMs is also compared
                // with below.
                errorHolder.pendingError = null;
                errorHolder.throwDeadlineMs = -9223372036854775807L;
                errorHolder.retryDeadlineMs = -9223372036854775807L;

                if (sink.startTimeNeedsInit) {
                    // The first buffer fixes the start media time, clamped at zero: a timestamp of
                    // -5000 us starts playback at 0.
                    sink.startMediaTimeUs = Math.max(0L, timestampUs);
                    sink.startTimeNeedsSync = false;
                    sink.startTimeNeedsInit = false;
                    if (sink.useTrackPlaybackParams()) {
                        sink.applyTrackPlaybackParams();
                    }
                    sink.applyPlaybackParameters(timestampUs);
                    if (sink.playing) {
                        sink.play();
                    }
                }

                // Only a buffer not yet accepted is validated and counted; a partly written one
                // goes straight to processing.
                if (sink.inputBuffer == null) {
                    Checks.checkState(buffer.order() == ByteOrder.LITTLE_ENDIAN);
                    // An empty buffer, or an encoded buffer whose frames per sample come out as 0,
                    // is dropped with success true. A nonzero frames-per-sample value is computed
                    // once and cached.
                    if (!buffer.hasRemaining()
                            || !SinkConfiguration.isPcm(sink.configuration)
                            && sink.framesPerEncodedSample == 0
                            && (sink.framesPerEncodedSample = BufferedAudioSink.getFramesPerEncodedSample(
                                    ((OutputConfig) sink.configuration.outputConfig).encoding, buffer)) == 0) {
                        break done;
                    }
                    // Parameters queued to take effect after a drain must wait until output has
                    // drained.
                    if (sink.afterDrainParameters != null) {
                        if (!sink.drainOutput()) {
                            break notReady;
                        }
                        sink.applyPlaybackParameters(timestampUs);
                        sink.afterDrainParameters = null;
                    }
                    long startMediaTimeUs = sink.startMediaTimeUs;
                    SinkConfiguration activeConfig = sink.configuration;
                    // Expected time is the start time plus the duration of frames submitted so
                    // far, minus trimmed frames. Example: 192000 PCM bytes with 4-byte frames is
                    // 48000 frames; if framesToDurationUs maps that to one second at 48000 Hz, a
                    // start of 0 gives 1,000,000 us.
                    long frames = (SinkConfiguration.isPcm(activeConfig)
                            ? sink.submittedPcmBytes / sink.configuration.inputFrameSize
                            : sink.submittedEncodedFrames) - sink.trimmingProcessor.trimmedFrameCount;
                    long expected = Util.framesToDurationUs(((TrackFormat) activeConfig.format).sampleRate, frames)
                            + startMediaTimeUs;
                    // A gap over 200,000 us is reported to the listener and forces a resync:
                    // expected 1,000,000 against an actual 1,300,000 triggers it, while 1,150,000
                    // does not.
                    if (!sink.startTimeNeedsSync && Math.abs(expected - timestampUs) > 200000L) {
                        MultiRoleHandler handler = sink.listener;
                        if (handler != null) {
                            handler.reportError(new DiscontinuityException("Unexpected audio track timestamp discontinuity: expected " + expected + ", got " + timestampUs, 0));
                        }
                        sink.startTimeNeedsSync = true;
                    }
                    if (sink.startTimeNeedsSync) {
                        // Resync needs drained output; until then the buffer is refused.
                        if (!sink.drainOutput()) {
                            success = false;
                            break done;
                        }
                        // Resync shifts the start time by the drift, so expected 1,000,000 and
                        // actual 1,300,000 moves startMediaTimeUs forward by 300,000; any nonzero
                        // drift flags a position discontinuity on the renderer.
                        long drift = timestampUs - expected;
                        sink.startMediaTimeUs += drift;
                        sink.startTimeNeedsSync = false;
                        sink.applyPlaybackParameters(timestampUs);
                        MultiRoleHandler handler2 = sink.listener;
                        if (handler2 != null && drift != 0L) {
                            ((AudioPlaybackRenderer) handler2.target).positionDiscontinuity = true;
                        }
                    }
                    boolean isPcm = SinkConfiguration.isPcm(sink.configuration);
                    int i = index;
                    if (isPcm) {
                        // Counters advance before processing, so the next buffer's expected time
                        // includes this one: PCM by byte count, encoded by frames per sample times
                        // access units, for example 1024 x 2 = 2048 frames.
                        sink.submittedPcmBytes += (long) buffer.remaining();
                    } else {
                        long submitted = sink.submittedEncodedFrames;
                        sink.submittedEncodedFrames = (long) sink.framesPerEncodedSample * i + submitted;
                    }
                    sink.inputBuffer = buffer;
                    sink.inputBufferAccessUnitCount = i;
                    sink.inputBufferSize = buffer.remaining();
                    sink.inputBufferWritten = 0L;
                }

                // Processes and writes as much of the pending buffer as the sink takes, which may
                // leave it partly consumed.
                sink.processBuffers(timestampUs);
                // Once fully consumed, the pending buffer is cleared and the write reports
                // success.
                if (!sink.inputBuffer.hasRemaining()) {
                    sink.inputBuffer = null;
                    sink.inputBufferAccessUnitCount = 0;
                    break done;
                }
                OutputTrack audioTrack4 = sink.outputTrack;
                long writtenFrames = audioTrack4.getWrittenFrames();
                PositionTracker positionTracker = audioTrack4.positionTracker;
                // When the tracker has recorded a stall start, frames have been written and at
                // least 200 ms have passed, the sink is flushed and the buffer counts as handled.
                if (positionTracker.stallStartTimeMs != -9223372036854775807L && writtenFrames > 0L) {
                    positionTracker.clock.getClass();
                    if (SystemClock.elapsedRealtime() - positionTracker.stallStartTimeMs >= 200L) {
                        Logger.warn("DefaultAudioSink", "Resetting stalled audio output");
                        sink.flush();
                        break done;
                    }
                }
                // Data remains, so the caller must offer this buffer again.
                success = false;
                break done;
            }
            success = false;
        }
        // Publishes the outcome through the renderer's shared flag.
        completed.set(success);
    }

    /**
     * Pairs with run; the argument order differs from the other constructor.
     */
    public AudioSinkWriteTask(AudioPlaybackRenderer owner, ByteBuffer payload, long timestampUs, int index) {
        this.owner = owner;
        this.payload = payload;
        this.timestampUs = timestampUs;
        this.index = index;
    }
}
