// Stands for OkHttp's Interceptor.
package okhttp3;

import java.io.IOException;

import net.HttpResponse;
import okhttp3.internal.http.RealInterceptorChain;

public interface Interceptor {
    /**
     * Takes RealInterceptorChain, not Interceptor.Chain.
     */
    HttpResponse intercept(RealInterceptorChain chain) throws IOException;
}
