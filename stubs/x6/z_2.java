// Stands for OkHttp's Response under the image loader's names: S = isSuccessful, F = code, H = headers.
package x6;

public class z_2 extends net.HttpResponse {
    public final boolean S;
    public final int F;
    public final headers.HeaderList H;

    public z_2(shared.HttpRequest request, int code, headers.HeaderList headers, net.ResponseBody body) {
        super(request, code, headers, body);
        S = successful;
        F = code;
        H = headers;
    }
}
