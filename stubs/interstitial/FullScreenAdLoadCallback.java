// Stand-in for the mobile ads SDK's InterstitialAdLoadCallback.
package interstitial;

public abstract class FullScreenAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(adapi.AdLoadError error) {
    }
}
