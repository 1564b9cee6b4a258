// Stand-in for the mobile ads SDK's flags: Lc (initialise off the calling thread) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class R9 {
    public static final R9 Lc = new R9(Boolean.FALSE);
    public final Object value;

    private R9(Object value) {
        this.value = value;
    }

    /** Loads the flags for the context; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
