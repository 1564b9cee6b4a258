// Stands for an interstitial ad loader for one ad unit (ads are a plain stand-in: nothing loads).
package app.ads;

import android.app.Activity;

public final class InterstitialAdLoader {
    public final Activity activity;
    public final String adUnitId;

    public InterstitialAdLoader(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
