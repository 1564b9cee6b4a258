// Stands for OkHttp's Request, built from its builder (app.http.RequestBuilder: first url, second method, third headers, fourth body bytes, fifth tags).
package shared;

import app.http.RequestBuilder;
import app.net.WebUrl;
import headers.HeaderList;

public class HttpRequest {
    public final WebUrl url;
    public final String method;
    public final HeaderList headers;
    /** The body as bytes (null for none); its type goes in the Content-Type header. */
    public final byte[] body;
    public final Object tags;

    public HttpRequest(RequestBuilder builder) {
        if (builder.first == null) {
            throw new IllegalStateException("url == null");
        }
        url = (WebUrl) builder.first;
        method = (String) builder.second;
        headers = (HeaderList) builder.third;
        body = (byte[]) builder.fourth;
        tags = builder.fifth;
    }

    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder();
        builder.first = url;
        builder.second = method;
        HeaderList copy = new HeaderList(headers.size());
        copy.namesAndValues.addAll(headers.namesAndValues);
        builder.third = copy;
        builder.fourth = body;
        builder.fifth = tags;
        return builder;
    }
}
