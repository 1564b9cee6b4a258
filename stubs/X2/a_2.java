// Stand-in for the mobile ads SDK's InterstitialAd: b(activity) = show.
package X2;

import android.app.Activity;

public abstract class a_2 {
    public abstract void b(Activity activity);
}
