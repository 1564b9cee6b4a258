// Stand-in for the consent SDK's form error (code and message).
package com.google.android.gms.internal.consent_sdk;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError toFormError() {
        return this;
    }
}
