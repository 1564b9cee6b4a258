/*
 * Static fields only, with no methods; every reader and writer is expected to lock AdState.class
 * around them.
 */
package ads;

/**
 * The interstitial counters, one set under one lock (this class): engaged time since the last ad
 * (added by the player screen), ads shown this session, and the elapsedRealtime of the last one
 * (-1 for none yet).
 */
public final class AdState {
    public static long engagedMillis;
    public static int shownCount;
    public static long lastShownTime = -1L;
}
