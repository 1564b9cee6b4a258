// Stands for OkHttp's OkHttpClient.Builder under the image loader's name: c = interceptors, l = cache.
package x6;

import java.util.List;

public class u_2 extends app.net.HttpClientBuilder {
    public final List<s_2> c = interceptors;
    public g_2 l;
}
