/*
 * Contract for a video renderer covering enabling with a format and stream list, start and stop,
 * rendering at two given times, output surface, frame queueing, speed and scaling settings, and
 * readiness and end checks.
 */
package app.playback;

import android.view.Surface;

import format.MediaFormat2;

import java.util.List;

import util.OutputSurface;

public interface VideoRenderer {

    boolean isEnded();

    void clearOutput();

    void setPlaybackSpeed(float f);

    void disable();

    Surface getSurface();

    void setSkipFrames(boolean z);

    void setStreamList(List list);

    void reset();

    /**
     * Failures surface as PlaybackException, which carries a MediaFormat2 alongside the cause.
     */
    void render(long j, long j2) throws PlaybackException;

    boolean supportsFormat(MediaFormat2 format);

    void setOutput(Surface surface, OutputSurface outputSurface);

    void setAllowDisableDrop(boolean z);

    boolean checkReady(boolean z);

    void signalEndOfStreamRendered();

    boolean queueFrame(long j, FrameCallback frameCallback);

    void setListener(RendererListener rendererListener);

    void start();

    void enableRenderer(MediaFormat2 format, long j, int i, List list);

    void setOutputListener(FormatListener formatListener);

    void setStartPosition(long j);

    void stop();

    boolean isReady();

    void flush();

    void setScalingMode(int i);
}
