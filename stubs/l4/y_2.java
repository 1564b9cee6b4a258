// Stands for OkHttp's HttpUrl.Builder under the image loader's names: i = parse, f = build.
package l4;

public class y_2 extends app.url.UrlBuilder {
    public y_2(int mode) {
        super(mode);
    }

    public void i(app.net.WebUrl base, String url) {
        parse(base, url);
    }

    public x6.r_2 f() {
        return (x6.r_2) build();
    }
}
