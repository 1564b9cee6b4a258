// Stands for the media notification provider: channel id and name, notification id, small icon (g).
package A1;

import android.content.Context;

import com.google.android.gms.internal.ads.Eq;

public final class s_2 {
    public final Context a;
    public final String b;
    public final int c;
    public final int d;
    public int g = android.R.drawable.ic_media_play;

    public s_2(Eq builder) {
        this.a = builder.c;
        this.b = builder.e;
        this.c = builder.a;
        this.d = builder.d.a;
    }
}
