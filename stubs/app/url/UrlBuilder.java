// Stands for OkHttp's HttpUrl.Builder: parse an absolute http(s) URL, add path segments and query parameters.
package app.url;

import app.net.WebUrl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UrlBuilder {
    public final int mode;
    private String scheme;
    private String host;
    private int port = -1;
    private final List<String> segments = new ArrayList<>();
    private StringBuilder query;

    public UrlBuilder(int mode) {
        this.mode = mode;
    }

    public static int defaultPort(String scheme) {
        return "https".equals(scheme) ? 443 : "http".equals(scheme) ? 80 : -1;
    }

    /** Parses an absolute URL (or one relative to base); IllegalArgumentException when it is none. */
    public void parse(WebUrl base, String input) {
        String text = input.trim();
        if (base != null && !text.matches("(?i)^https?://.*")) {
            text = java.net.URI.create(base.url).resolve(text.replace(" ", "%20")).toString();
        }
        int colon = text.indexOf("://");
        if (colon <= 0) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but no scheme was found for " + input);
        }
        String s = text.substring(0, colon).toLowerCase(Locale.ROOT);
        if (!s.equals("http") && !s.equals("https")) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + s + "'");
        }
        scheme = s;
        String rest = text.substring(colon + 3);
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            // The fragment is dropped here, while OkHttp's builder keeps it and build() carries it
            // into the URL.
            rest = rest.substring(0, hash);
        }
        int end = rest.length();
        for (int i = 0; i < rest.length(); i++) {
            char c = rest.charAt(i);
            if (c == '/' || c == '?' || c == '\\') {
                end = i;
                break;
            }
        }
        String authority = rest.substring(0, end);
        int at = authority.lastIndexOf('@');
        if (at >= 0) {
            authority = authority.substring(at + 1);
        }
        int portColon = authority.lastIndexOf(':');
        port = defaultPort(scheme);
        if (portColon >= 0 && !authority.endsWith("]")) {
            try {
                // Any int is taken as the port, while OkHttp rejects ports outside 1 to 65535 as
                // invalid.
                port = Integer.parseInt(authority.substring(portColon + 1));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid URL port in " + input);
            }
            authority = authority.substring(0, portColon);
        }
        // Only ASCII host names pass, while OkHttp also accepts internationalized names and
        // converts them to punycode.
        if (authority.isEmpty() || !authority.matches("[A-Za-z0-9.\\-\\[\\]:_]+")) {
            throw new IllegalArgumentException("Invalid URL host in " + input);
        }
        host = authority.toLowerCase(Locale.ROOT);
        String pathAndQuery = rest.substring(end);
        int q = pathAndQuery.indexOf('?');
        String path = q >= 0 ? pathAndQuery.substring(0, q) : pathAndQuery;
        query = q >= 0 ? new StringBuilder(pathAndQuery.substring(q + 1).replace(" ", "%20")) : null;
        segments.clear();
        if (path.isEmpty()) {
            path = "/";
        }
        for (String piece : path.substring(1).split("[/\\\\]", -1)) {
            segments.add(decode(piece));
        }
    }

    public UrlBuilder scheme(String newScheme) {
        String s = newScheme.toLowerCase(Locale.ROOT);
        if (!s.equals("http") && !s.equals("https")) {
            throw new IllegalArgumentException("unexpected scheme: " + newScheme);
        }
        if (port == defaultPort(scheme)) {
            port = defaultPort(s);
        }
        scheme = s;
        return this;
    }

    public UrlBuilder addPathSegment(String segment) {
        // "." and ".." are stored as plain segments, while OkHttp's builder drops "." and lets
        // ".." remove the previous segment.
        if (!segments.isEmpty() && segments.get(segments.size() - 1).isEmpty()) {
            segments.set(segments.size() - 1, segment);
        } else {
            segments.add(segment);
        }
        return this;
    }

    public UrlBuilder addPathSegments(String pathSegments) {
        for (String piece : pathSegments.split("/", -1)) {
            addPathSegment(piece);
        }
        return this;
    }

    public UrlBuilder addQueryParameter(String name, String value) {
        if (query == null) {
            query = new StringBuilder();
        } else {
            query.append('&');
        }
        // Every byte but letters, digits and -._~ is percent-encoded, which differs from OkHttp's
        // query set; OkHttp leaves '*' as it is, for one.
        query.append(encode(name, null));
        if (value != null) {
            query.append('=').append(encode(value, null));
        }
        return this;
    }

    public WebUrl build() {
        if (scheme == null || host == null) {
            throw new IllegalStateException("scheme or host == null");
        }
        return new WebUrl(scheme, host, port, segments, query == null ? null : query.toString());
    }

    /** Percent-encodes all but unreserved characters; with keep==null it is a query component. */
    public static String encode(String text, String keepOut) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~'
                    || (keepOut != null && c > 32 && c < 127 && keepOut.indexOf(c) < 0 && c != ' ');
            if (plain) {
                sb.append((char) c);
            } else {
                sb.append('%').append(String.format(Locale.ROOT, "%02X", c));
            }
        }
        return sb.toString();
    }

    public static String decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length()
                    && Character.digit(text.charAt(i + 1), 16) >= 0 && Character.digit(text.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
