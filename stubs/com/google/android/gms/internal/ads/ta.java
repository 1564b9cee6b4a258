// Stand-in for the mobile ads SDK's initialisation switches: both off.
package com.google.android.gms.internal.ads;

public final class ta {
    public static final ta a = new ta(), b = new ta();

    public Object r() {
        return Boolean.FALSE;
    }
}
