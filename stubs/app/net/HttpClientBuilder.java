// Stands for OkHttp's OkHttpClient.Builder (timeouts in milliseconds, interceptors, cache).
package app.net;

import java.util.ArrayList;
import java.util.List;

public class HttpClientBuilder {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    /** 0 means no limit for the whole call. */
    public int callTimeout = 0;
    public final List<x6.s_2> interceptors = new ArrayList<>();
    public x6.g_2 cache;
}
