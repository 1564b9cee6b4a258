// Stand-in for the mobile ads SDK's flags: INIT_OFF_CALLING_THREAD (initialise off the calling thread) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    public static final Flags INIT_OFF_CALLING_THREAD = new Flags(Boolean.FALSE);
    public final Object value;

    private Flags(Object value) {
        this.value = value;
    }

    /** Loads the flags for the context; the stand-in keeps the defaults. */
    public static void load(Context context) {
    }
}
