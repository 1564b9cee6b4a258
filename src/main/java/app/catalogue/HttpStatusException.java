package app.catalogue;

import com.google.android.gms.internal.play_billing.b1_2;

import java.io.IOException;

/**
 * Carries the numeric status code separately from the message text.
 */
public final class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int code) {
        super(b1_2.k(code, "Catalogue HTTP "));
        this.statusCode = code;
    }
}
