// Stand-in with two roles: the image loader's builder (Context, E = downloader, a() = build) and OkHttp's
// Request.Builder as the cover interceptor uses it (D = url).
package A2;

import android.content.Context;

import app.http.RequestBuilder;

public class s_2 {
    public final Context context;
    public Object E;
    public Object D;
    private final RequestBuilder builder;

    public s_2(Context context) {
        this.context = context;
        this.builder = null;
    }

    public s_2(RequestBuilder builder) {
        this.context = null;
        this.builder = builder;
        this.D = builder.first;
    }

    /** The image loader with the downloader set (a plain HTTP one when none is). */
    public D5.w_2 a() {
        return new D5.w_2(context.getApplicationContext(), E != null ? (A5.d_2) E : new A5.d_2(new x6.v_2(new x6.u_2())));
    }

    /** The request state with the url set in D. */
    public RequestBuilder request() {
        builder.first = D;
        return builder;
    }
}
