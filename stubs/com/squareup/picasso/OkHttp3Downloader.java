// Stand-in for the image loader's OkHttp downloader: fetches an image's bytes through the app's HTTP client
// (its interceptors included).
package com.squareup.picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OkHttp3Downloader {
    public final app.net.HttpClient client;

    public OkHttp3Downloader(app.net.HttpClient client) {
        this.client = client;
    }

    /**
     * Picasso's returns the raw response; this takes a URL, throws when unsuccessful and returns
     * all body bytes.
     */
    public byte[] load(String url) throws IOException {
        app.url.UrlBuilder parsed = new app.url.UrlBuilder(1);
        parsed.parse(null, url);
        app.http.RequestBuilder builder = new app.http.RequestBuilder();
        builder.first = parsed.build();
        net.HttpResponse response = new calls.HttpCall(client, new shared.HttpRequest(builder)).execute();
        try {
            if (!response.successful) {
                throw new IOException("HTTP " + response.code + " for " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = response.body.source().inputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            response.close();
        }
    }
}
