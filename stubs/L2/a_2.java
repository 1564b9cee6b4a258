// Stand-in for the mobile ads SDK's ad format.
package L2;

public enum a_2 {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
