// Stand-in for the mobile ads SDK's wrapper that carries a FullScreenContentCallback to the ad manager.
package com.google.android.gms.internal.ads;

public class FullScreenContentCallbackWrapper {
    public final adapi.FullScreenCallback callback;

    public FullScreenContentCallbackWrapper(adapi.FullScreenCallback callback) {
        this.callback = callback;
    }
}
