// Stands for OkHttp's ResponseBody: a stream with its content type and length (-1 unknown).
package net;

import java.io.IOException;
import java.io.InputStream;

public class ResponseBody {
    /**
     * A plain string here, where OkHttp gives a MediaType from contentType().
     */
    public final String contentType;
    public final long contentLength;
    private final BodySource source;

    public ResponseBody(InputStream stream, String contentType, long contentLength) {
        this.source = new BodySource(stream);
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    public BodySource source() {
        return source;
    }

    public void close() {
        try {
            source.inputStream().close();
        } catch (IOException ignored) {
        }
    }
}
