// Stands for OkHttp's Response: status, headers and body of one call.
package net;

import headers.HeaderList;
import shared.HttpRequest;

public class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final boolean successful;
    public final HeaderList headers;
    public final ResponseBody body;

    public HttpResponse(HttpRequest request, int code, HeaderList headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.successful = code >= 200 && code < 300;
        this.headers = headers;
        this.body = body;
    }

    public void close() {
        // A null body is skipped, whereas OkHttp's close throws.
        if (body != null) {
            body.close();
        }
    }
}
