// Stand-in for the consent SDK's consent information: the status the last update gave, and canRequestAds; the
// fields consentRequired, updateFails and answerDelayMillis are what the next update answers (the server's side).
package com.google.android.gms.internal.consent_sdk;

public final class a1_2 {
    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public volatile int status;
    /** What the next update answers (the stand-in's input): whether consent is required, or a failure. */
    public volatile boolean consentRequired, updateFails;
    /** How long the next update takes to answer. */
    public volatile long answerDelayMillis;
    public final Object d = new Object(), e = new Object();
    public boolean g, h;
    public Object i;
    public final A_2 f = new A_2(), c = f;
    public final b_2 b;

    a1_2(b_2 components) {
        this.b = components;
    }

    /** canRequestAds. */
    public boolean a() {
        return status == 1 || status == 3;
    }

    /** Privacy options requirement: 1 unknown, 2 not required, 3 required. */
    public int b() {
        return status == 0 ? 1 : status == 1 ? 2 : 3;
    }

    /** Whether an update was requested. */
    public boolean c() {
        synchronized (d) {
            return g;
        }
    }
}
