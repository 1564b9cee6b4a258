// Stand-in for the mobile ads SDK's preloader of one ad format.
package ads;

import android.content.Context;

public final class AdLoader {
    public final L2.a_2 format;

    public AdLoader(Context context, L2.a_2 format) {
        this.format = format;
    }
}
