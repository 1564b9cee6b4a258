// Stands for nothing outside: the `stubs.web` setting shared by the HTTP stand-ins (README, "Network: the web stand-in and `stubs.web`").
package webstub;

/**
 * With the system property {@code stubs.web} set (e.g. http://127.0.0.1:8123), a request for
 * https://HOST/PATH?Q goes to &lt;stubs.web&gt;/HOST/PATH?Q; unset, the URL is returned unchanged.
 */
public final class WebRoute {
    private WebRoute() {
    }

    public static String route(String url) {
        String base = System.getProperty("stubs.web");
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int colon = url.indexOf("://");
        if (colon < 0 || url.startsWith(base)) {
            return url;
        }
        String scheme = url.substring(0, colon).toLowerCase(java.util.Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return url;
        }
        String rest = url.substring(colon + 3);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/" + rest;
    }
}
