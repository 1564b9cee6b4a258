// Stands for the media notification provider's builder: context, channel name resource (a), built
// flag (b), notification id provider (d), channel id (e).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Eq {
    public final Context c;
    public int a;
    public boolean b;
    public A1.q_2 d = new A1.q_2(0);
    public String e = "default_channel_id";

    public Eq(Context context, int kind) {
        this.c = context;
    }
}
