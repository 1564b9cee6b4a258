package sanity.learnenglishwithaudiobooks;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import l4.y_2;

import x6.z_2;

/**
 * For archive.org cover requests ({@code /services/img/{id}}) asks a mirror at
 * {@code /covers/ebooks/small/{id}.jpg} first, and passes the original request on whenever the
 * mirror has no image for the id.
 */
public final class AlternativeCoverInterceptor implements x6.s_2 {

    /** Ids the mirror could not serve, so they are not asked for again. */
    public final ConcurrentHashMap.KeySetView missingCoverIds = ConcurrentHashMap.newKeySet();

    /**
     * The mirror is tried only for a valid id that it has not already failed to serve.
     */
    @Override
    public final z_2 a(C6.h_2 chain) throws IOException {
        R2.n_2 request = chain.e;
        String id = coverId((x6.r_2) request.D);
        x6.r_2 mirror = null;
        if (id != null && !missingCoverIds.contains(id)) {
            // The id is regex-validated, so it can be put into the mirror URL as it is.
            String mirrorUrl = "https://mirror.example/covers/ebooks/small/" + id + ".jpg";
            try {
                y_2 urlBuilder = new y_2(1);
                urlBuilder.i(null, mirrorUrl);
                mirror = urlBuilder.f();
            } catch (IllegalArgumentException ignored) {
                // Not a valid URL; the original request is used.
            }
        }
        // No id, a known missing id, or a URL that did not build all fall back to the original
        // request unchanged.
        if (mirror == null) {
            return chain.b(request);
        }
        try {
            A2.s_2 builder = request.x();
            builder.D = mirror;
            z_2 response = chain.b(new R2.n_2(builder));
            String contentType = response.H.a("Content-Type");
            // A successful answer without an image/ type is not a cover.
            if (response.S && contentType != null && contentType.startsWith("image/")) {
                Log.d("AltCover", "alternative cover: " + id);
                return response;
            }
            // Ids are remembered on a 404 or when S holds. Other statuses and IOExceptions leave
            // the id to be tried again on a later request.
            if (response.F == 404 || response.S) {
                missingCoverIds.add(id);
            }
            // The mirror response is closed before the original request is sent.
            response.close();
        } catch (IOException e) {
            // The mirror failed; the original request is used.
        }
        Log.d("AltCover", "original cover: " + id);
        return chain.b(request);
    }


    /** Returns the id when {@code url} points at an archive.org cover generator, otherwise null. */
    private static String coverId(x6.r_2 url) {
        String host = url.d;
        // Accepts archive.org and its subdomains. The leading dot keeps "xarchive.org" out.
        if (!host.equals("archive.org") && !host.endsWith(".archive.org")) {
            return null;
        }
        String path = url.b();
        if (!path.startsWith("/services/img/")) {
            return null;
        }
        String id = path.substring("/services/img/".length());
        // "/services/img/foo_bar" gives "foo_bar". An empty id or one containing '/' or '?' gives
        // null.
        return id.matches("[A-Za-z0-9_.-]+") ? id : null;
    }
}
