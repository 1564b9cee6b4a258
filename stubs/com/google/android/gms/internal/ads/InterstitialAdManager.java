// Stand-in for the mobile ads SDK's interstitial ad manager: setFullScreenContentCallback sets the full-screen content callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class InterstitialAdManager {
    public FullScreenContentCallbackWrapper callback;

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
