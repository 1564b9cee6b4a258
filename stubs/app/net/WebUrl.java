// Stands for OkHttp's HttpUrl: an absolute http(s) URL with decoded path segments.
package app.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebUrl {
    /** The whole URL as text (HttpUrl.toString()). */
    public final String url;
    public final String scheme;
    public final String host;
    public final int port;
    /** Decoded path segments; "https://h/" has one empty segment. */
    public final List<String> pathSegments;
    /** The query as sent, or null. */
    public final String encodedQuery;

    public WebUrl(String scheme, String host, int port, List<String> pathSegments, String encodedQuery) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.pathSegments = Collections.unmodifiableList(new ArrayList<>(pathSegments));
        this.encodedQuery = encodedQuery;
        StringBuilder sb = new StringBuilder(scheme).append("://").append(host);
        if (port != app.url.UrlBuilder.defaultPort(scheme)) {
            sb.append(':').append(port);
        }
        sb.append(encodedPath());
        if (encodedQuery != null) {
            sb.append('?').append(encodedQuery);
        }
        this.url = sb.toString();
    }

    public String encodedPath() {
        StringBuilder sb = new StringBuilder();
        for (String segment : pathSegments) {
            // Segments are encoded keeping every printable ASCII character but "/?#%", while
            // OkHttp also percent-encodes characters such as '"', '<', '>' and '{'.
            sb.append('/').append(app.url.UrlBuilder.encode(segment, "/?#%"));
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }

    public app.url.UrlBuilder newBuilder() {
        app.url.UrlBuilder builder = new app.url.UrlBuilder(1);
        builder.parse(null, url);
        return builder;
    }

    @Override
    public String toString() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WebUrl && ((WebUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
