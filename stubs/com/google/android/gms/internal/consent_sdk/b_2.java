// Stand-in for the consent SDK's component holder (one per process): h = consent information, g = request times, e = form manager, c = background executor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;
    public Object b, c, d, e, f, g, h, i;

    public static synchronized b_2 d(Context context) {
        if (instance == null) {
            b_2 main = new b_2();
            main.c = new E_2();
            main.g = new c3_2(new A_2());
            main.e = new c3_2(new p_2());
            main.h = new c3_2(new a1_2(main));
            instance = main;
        }
        return instance;
    }
}
