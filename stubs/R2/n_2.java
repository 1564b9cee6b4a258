// Stand-in with two roles: OkHttp's Request as the image loader's interceptor sees it (D = url, x() = newBuilder,
// built from an A2.s_2 builder), and the consent SDK's form provider (the 7-argument constructor).
package R2;

import app.http.RequestBuilder;

public class n_2 extends shared.HttpRequest {
    public final Object D;

    public n_2(A2.s_2 builder) {
        super(builder.request());
        D = url;
    }

    private n_2(RequestBuilder builder) {
        super(builder);
        D = url;
    }

    public n_2(Object loadListener, Object dialogListener, Object f, Object i, Object formDelegate, Object c, int kind) {
        this(formRequest());
    }

    private static RequestBuilder formRequest() {
        l4.y_2 url = new l4.y_2(1);
        url.i(null, "https://consent.invalid/");
        RequestBuilder builder = new RequestBuilder();
        builder.first = url.f();
        return builder;
    }

    /** The request as this type (OkHttp has one Request class). */
    public static n_2 of(shared.HttpRequest request) {
        return request instanceof n_2 ? (n_2) request : new n_2(request.newBuilder());
    }

    public A2.s_2 x() {
        A2.s_2 builder = new A2.s_2(newBuilder());
        builder.D = url;
        return builder;
    }
}
