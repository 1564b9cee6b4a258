// Stand-in for the mobile ads SDK's InterstitialAd implementation: adManager holds the full-screen callback.
package com.google.android.gms.internal.ads;

public abstract class InterstitialAdImpl extends com.google.android.gms.ads.interstitial.InterstitialAd {
    public final InterstitialAdManager adManager = new InterstitialAdManager();
}
