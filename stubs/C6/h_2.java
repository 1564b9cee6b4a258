// Stands for OkHttp's RealInterceptorChain: e = request, b = proceed.
package C6;

import java.io.IOException;

public class h_2 {
    public final R2.n_2 e;
    private final calls.HttpCall call;
    private final int index;

    public h_2(calls.HttpCall call, int index, shared.HttpRequest request) {
        this.call = call;
        this.index = index;
        this.e = R2.n_2.of(request);
    }

    public x6.z_2 b(shared.HttpRequest request) throws IOException {
        return call.proceed(index, request);
    }
}
