package sanity.learnenglishwithaudiobooks;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import app.http.RequestBuilder;
import app.net.WebUrl;
import app.url.UrlBuilder;
import net.HttpResponse;
import okhttp3.Interceptor;
import okhttp3.internal.http.RealInterceptorChain;
import shared.HttpRequest;

/**
 * For archive.org cover requests ({@code /services/img/{id}}) asks a mirror at
 * {@code /covers/ebooks/small/{id}.jpg} first, and passes the original request on whenever the
 * mirror has no image for the id.
 */
public final class AlternativeCoverInterceptor implements Interceptor {

    /** Ids the mirror could not serve, so they are not asked for again. */
    public final ConcurrentHashMap.KeySetView missingCoverIds = ConcurrentHashMap.newKeySet();

    /**
     * The mirror is tried only for a valid id that it has not already failed to serve.
     */
    @Override
    public final HttpResponse intercept(RealInterceptorChain chain) throws IOException {
        HttpRequest request = chain.request;
        String id = coverId(request.url);
        WebUrl mirror = null;
        if (id != null && !missingCoverIds.contains(id)) {
            // The id is regex-validated, so it can be put into the mirror URL as it is.
            String mirrorUrl = "https://mirror.example/covers/ebooks/small/" + id + ".jpg";
            try {
                UrlBuilder urlBuilder = new UrlBuilder(1);
                urlBuilder.parse(null, mirrorUrl);
                mirror = urlBuilder.build();
            } catch (IllegalArgumentException ignored) {
                // Not a valid URL; the original request is used.
            }
        }
        // No id, a known missing id, or a URL that did not build all fall back to the original
        // request unchanged.
        if (mirror == null) {
            return chain.proceed(request);
        }
        try {
            RequestBuilder builder = request.newBuilder();
            builder.first = mirror;
            HttpResponse response = chain.proceed(new HttpRequest(builder));
            String contentType = response.headers.get("Content-Type");
            // A successful answer without an image/ type is not a cover.
            if (response.successful && contentType != null && contentType.startsWith("image/")) {
                Log.d("AltCover", "alternative cover: " + id);
                return response;
            }
            // Ids are remembered on a 404 or on a success. Other statuses and IOExceptions leave
            // the id to be tried again on a later request.
            if (response.code == 404 || response.successful) {
                missingCoverIds.add(id);
            }
            // The mirror response is closed before the original request is sent.
            response.close();
        } catch (IOException e) {
            // The mirror failed; the original request is used.
        }
        Log.d("AltCover", "original cover: " + id);
        return chain.proceed(request);
    }


    /** Returns the id when {@code url} points at an archive.org cover generator, otherwise null. */
    private static String coverId(WebUrl url) {
        String host = url.host;
        // Accepts archive.org and its subdomains. The leading dot keeps "xarchive.org" out.
        if (!host.equals("archive.org") && !host.endsWith(".archive.org")) {
            return null;
        }
        String path = url.encodedPath();
        if (!path.startsWith("/services/img/")) {
            return null;
        }
        String id = path.substring("/services/img/".length());
        // "/services/img/foo_bar" gives "foo_bar". An empty id or one containing '/' or '?' gives
        // null.
        return id.matches("[A-Za-z0-9_.-]+") ? id : null;
    }
}
