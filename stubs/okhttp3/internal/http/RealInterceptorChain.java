// Stands for OkHttp's RealInterceptorChain: the request at this point of the chain, and proceed to the next interceptor.
package okhttp3.internal.http;

import java.io.IOException;

import net.HttpResponse;
import shared.HttpRequest;

public class RealInterceptorChain {
    public final HttpRequest request;
    private final calls.HttpCall call;
    private final int index;

    public RealInterceptorChain(calls.HttpCall call, int index, HttpRequest request) {
        this.call = call;
        this.index = index;
        this.request = request;
    }

    public HttpResponse proceed(HttpRequest request) throws IOException {
        return call.proceed(index, request);
    }
}
