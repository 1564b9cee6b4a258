// Stand-in for the consent SDK's retry callbacks: a finished consent-info update (success or failure) ends the retry; a success keeps its response.
package com.google.android.gms.internal.consent_sdk;

public final class D0_2 implements u4.c_2, u4.b_2 {
    public final a1_2 info;

    public D0_2(a1_2 info) {
        this.info = info;
    }

    @Override
    public void b() {
        info.c.c.set(info.b());
        a();
    }

    @Override
    public void a() {
        synchronized (info.e) {
            info.h = false;
        }
    }
}
