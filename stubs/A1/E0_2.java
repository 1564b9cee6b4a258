// Stands for the media session's builder: context (a), player (b), id (c), fields d-l, built flag (m).
package A1;

import android.content.Context;
import android.os.Bundle;

import app.util.R0_2;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.exoplayer.ExoPlayer;

public final class E0_2 {
    public final Context a;
    public final ExoPlayer b;
    public String c = "";
    public M4.c_2 d = new M4.c_2();
    public Bundle e = Bundle.EMPTY;
    public Bundle f = Bundle.EMPTY;
    public BitmapLoader g;
    public boolean h = true;
    public R0_2 i = R0_2.G;
    public R0_2 j = R0_2.G;
    public R0_2 k = R0_2.G;
    public boolean l = true;
    public boolean m;

    public E0_2(ExoPlayer player, Context context) {
        this.a = context;
        this.b = player;
    }
}
