// Stand-in for the consent SDK's posted form result: hands the result (code 0-3) of a privacy-options request to the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

public final class n_2 implements Runnable {
    public final u4.a_2 listener;
    public final int code;

    public n_2(u4.a_2 listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.a();
    }
}
