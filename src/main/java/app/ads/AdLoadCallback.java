/*
 * Handles the outcome of a load started by AdHelper.loadAd. It writes the loaded ad back into the
 * helper and may show it at once or start another load.
 */
package app.ads;

import adapi.AdLoadError;

import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

import logging.Logger;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

public final class AdLoadCallback extends FullScreenAdLoadCallback {
    public final AdHelper helper;
    public final boolean cancelLoad;

    public AdLoadCallback(
            AdHelper helper,
            boolean cancelLoad
    ) {
        this.helper = helper;
        this.cancelLoad = cancelLoad;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        Logger.debug("onAdFailedToLoad " + loadAdError);
        // hasTintMode acts as a one-shot retry: it is cleared before reloading, so a second
        // failure stops unless something sets it again.
        if (helper.hasTintMode) {
            helper.hasTintMode = false;
            helper.loadAd(cancelLoad);
        }
    }

    @Override
    public final void onAdLoaded(Object _ad) {
        FullScreenAd ad = (FullScreenAd) _ad;
        Logger.debug(this + " cancelAdLoad = false - " + cancelLoad);
        helper.state = ad;
        Logger.debug("onAdLoaded");
        // The ad is shown immediately only when cancelLoad is true; otherwise it waits in
        // helper.state.
        if (cancelLoad) {
            ad.show((MenuActivity) helper.view);
            // The follow-up load passes false, so the next ad is kept rather than shown.
            if (helper.pendingLoad) {
                helper.loadAd(false);
            }
        }
    }
}
