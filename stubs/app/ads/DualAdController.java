// Stands for a controller over a primary and a fallback interstitial: showing counts the request,
// no ad is shown (ads are a plain stand-in).
package app.ads;

public final class DualAdController {
    public final InterstitialAdLoader primary;
    public final Object fallback;
    public int shown;

    public DualAdController(InterstitialAdLoader primary, Object fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public void showPrimaryAd() {
        shown++;
    }
}
