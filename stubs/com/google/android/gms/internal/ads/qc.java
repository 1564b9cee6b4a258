// Stand-in for the mobile ads SDK's InterstitialAd implementation: c is its ad manager (holds the full-screen callback).
package com.google.android.gms.internal.ads;

public abstract class qc extends X2.a_2 {
    public final R2.K_2 c = new R2.K_2();
}
