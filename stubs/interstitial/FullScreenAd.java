// Stand-in for the mobile ads SDK's InterstitialAd: load answers on the main looper with an ad for the unit (an empty
// unit id fails), show runs the full-screen callbacks (showed, impression) and counts the shows.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd extends com.google.android.gms.internal.ads.InterstitialAdImpl {
    public static int shown;
    public final String adUnitId;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, adapi.Request request, FullScreenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty unit id loads here with no request made, whereas the SDK fetches an ad
            // and can fail on no fill or network errors.
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new adapi.AdLoadError(1, "Invalid ad unit id."));
            } else {
                callback.onAdLoaded(new FullScreenAd(adUnitId));
            }
        });
    }

    @Override
    public void show(Activity activity) {
        shown++;
        if (adManager.callback != null) {
            adManager.callback.callback.onAdShowedFullScreenContent();
            adManager.callback.callback.onAdImpression();
        }
    }
}
