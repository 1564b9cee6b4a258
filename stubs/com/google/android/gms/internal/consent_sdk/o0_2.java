// Stand-in for the consent SDK's form error (code and message).
package com.google.android.gms.internal.consent_sdk;

public final class o0_2 {
    public final int code;
    public final String message;

    public o0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public o0_2 a() {
        return this;
    }
}
