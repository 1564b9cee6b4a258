// Stand-in for the mobile ads SDK's preloader of one ad format.
package ads;

import android.content.Context;

public final class AdLoader {
    public final com.google.android.gms.ads.AdFormat format;

    public AdLoader(Context context, com.google.android.gms.ads.AdFormat format) {
        this.format = format;
    }
}
