package app.ads;

import adapi.Request;
import adapi.RequestBuilder;

import com.google.android.gms.internal.consent_sdk.a1_2;
import com.google.android.gms.internal.consent_sdk.c3_2;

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

    public AdHelper() {
        this.state = null;
        this.auxiliary = null;
        this.hasTintList = false;
        this.hasTintMode = false;
    }

    public void loadAd(boolean cancelLoad) {
        MenuActivity menuActivity = (MenuActivity) view;
        c3_2 consentInfo = (c3_2) com.google.android.gms.internal.consent_sdk.b_2.d(menuActivity).h;
        // Without consent to request ads, the call returns with no request and no retry.
        boolean canRequestAds = ((a1_2) consentInfo.d()).a();
        if (!canRequestAds) {
            return;
        }
        Logger.debug(cancelLoad);
        Logger.error("cancelAdLoad = false");

        RequestBuilder builder = new RequestBuilder(2);
        FullScreenAd.load(
                menuActivity,
                "ca-app-pub-0000000000000000/0000000000",
                new Request(builder),
                new AdLoadCallback(this, cancelLoad)
        );
    }
}
