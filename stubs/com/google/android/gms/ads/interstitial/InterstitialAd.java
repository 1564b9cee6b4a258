// Stand-in for the mobile ads SDK's InterstitialAd: show(activity).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
