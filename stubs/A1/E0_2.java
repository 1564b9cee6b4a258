// Stands for the media session's builder: context (a), player (b), id (c), fields d-l, built flag (m).
package A1;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

public final class E0_2 {
    public final Context a;
    public final C0.z_2 b;
    public String c = "";
    public M4.c_2 d = new M4.c_2();
    public Bundle e = Bundle.EMPTY;
    public Bundle f = Bundle.EMPTY;
    public y0.c_2 g;
    public boolean h = true;
    public ImmutableList i = ImmutableList.of();
    public ImmutableList j = ImmutableList.of();
    public ImmutableList k = ImmutableList.of();
    public boolean l = true;
    public boolean m;

    public E0_2(C0.z_2 player, Context context) {
        this.a = context;
        this.b = player;
    }
}
