// Stands for OkHttp's OkHttpClient under the image loader's name (same client as app.net.HttpClient).
package x6;

public class v_2 extends app.net.HttpClient {
    public v_2(u_2 builder) {
        super(builder);
        if (builder.l != null) {
            cache = builder.l;
        }
    }
}
