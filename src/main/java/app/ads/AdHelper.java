/*
 * Requests a full-screen ad for the MenuActivity held in view, but only once consent information
 * allows ad requests. The result goes to an AdLoadCallback, which stores the ad in state. The
 * cancelLoad flag travels with the request: when it is true, the callback shows the ad as soon as
 * it loads.
 */
package app.ads;

import adapi.Request;
import adapi.RequestBuilder;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.LazyProvider;

import interstitial.FullScreenAd;

import logging.Logger;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * The menu screen's interstitial: view is the MenuActivity, state the loaded FullScreenAd.
 */
public final class AdHelper {
    public Object state;
    public Object view;
    public boolean pendingLoad;
    public Object auxiliary;
    public boolean hasTintList;
    public boolean hasTintMode;

    /**
     * view and pendingLoad are not set here, so view must be assigned a MenuActivity before loadAd
     * runs. loadAd casts it without a check.
     */
    public AdHelper() {
        this.state = null;
        this.auxiliary = null;
        this.hasTintList = false;
        this.hasTintMode = false;
    }

    public void loadAd(boolean cancelLoad) {
        MenuActivity menuActivity = (MenuActivity) view;
        LazyProvider consentInfo = (LazyProvider) com.google.android.gms.internal.consent_sdk.ConsentComponents.get(menuActivity).consentInformation;
        // The method returns silently when consent forbids requests, and no callback fires.
        boolean canRequestAds = ((ConsentInformationImpl) consentInfo.value()).canRequestAds();
        if (!canRequestAds) {
            return;
        }
        Logger.debug(cancelLoad);
        Logger.error("cancelAdLoad = false");

        RequestBuilder builder = new RequestBuilder(2);
        // The load is asynchronous, and its outcome arrives later in the AdLoadCallback.
        FullScreenAd.load(
                menuActivity,
                "ca-app-pub-0000000000000000/0000000000",
                new Request(builder),
                new AdLoadCallback(this, cancelLoad)
        );
    }
}
