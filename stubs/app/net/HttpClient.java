// Stands for OkHttp's OkHttpClient: settings for calls made through calls.HttpCall.
package app.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

public class HttpClient {
    public final int connectTimeout;
    public final int readTimeout;
    public final int callTimeout;
    public final List<Interceptor> interceptors;
    /**
     * Unlike OkHttpClient, whose cache is fixed once built, this stub leaves its cache
     * reassignable.
     */
    public Cache cache;

    public HttpClient(HttpClientBuilder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        callTimeout = builder.callTimeout;
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        cache = builder.cache;
    }
}
