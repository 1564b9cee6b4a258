// Stands for OkHttp's OkHttpClient.Builder (timeouts in milliseconds, interceptors, cache).
package app.net;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

public class HttpClientBuilder {
    public int connectTimeout = 10000;
    /**
     * There is no write timeout here, while OkHttp's builder has one, ten seconds by default.
     */
    public int readTimeout = 10000;
    /** 0 means no limit for the whole call. */
    public int callTimeout = 0;
    public final List<Interceptor> interceptors = new ArrayList<>();
    public Cache cache;
}
