// Stands for OkHttp's HttpUrl under the image loader's names: d = host, b() = encodedPath().
package x6;

import java.util.List;

public class r_2 extends app.net.WebUrl {
    public final String d;

    public r_2(String scheme, String host, int port, List<String> pathSegments, String encodedQuery) {
        super(scheme, host, port, pathSegments, encodedQuery);
        d = host;
    }

    public String b() {
        return encodedPath();
    }
}
