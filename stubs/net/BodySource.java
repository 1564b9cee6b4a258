// Stands for okio's BufferedSource over a response body: inputStream().
package net;

import java.io.InputStream;

public class BodySource {
    private final InputStream stream;

    public BodySource(InputStream stream) {
        this.stream = stream;
    }

    public InputStream inputStream() {
        return stream;
    }
}
