/*
 * One mutable static flag shared across the process; Java initialises it to false.
 */
package session;

/**
 * Whether interstitials are held back for now; nothing sets it, so it stays false.
 */
public final class AdSuppression {
    public static boolean suppressed;
}
