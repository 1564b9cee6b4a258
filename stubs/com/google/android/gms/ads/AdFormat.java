// Stand-in for the mobile ads SDK's ad format.
package com.google.android.gms.ads;

public enum AdFormat {
    /**
     * Lacks the SDK's other formats, such as BANNER.
     */
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
