/*
 * An IOException that carries the HTTP status code of a failed catalogue response, both in its
 * message and as a field.
 */
package app.catalogue;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int code) {
        super("Catalogue HTTP " + code);
        this.statusCode = code;
    }
}
