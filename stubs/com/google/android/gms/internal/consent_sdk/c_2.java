// Stand-in for the consent SDK's form builder: a holds the form's components.
package com.google.android.gms.internal.consent_sdk;

public final class c_2 {
    public final b_2 a = new b_2();

    c_2() {
        a.b = new z2_2(0);
        a.c = a.d = a.f = a.g = new c3_2(null);
        a.i = new f_2();
    }
}
