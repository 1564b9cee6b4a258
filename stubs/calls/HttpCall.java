// Stands for OkHttp's RealCall: runs the client's interceptors, then the request over HttpURLConnection (honouring stubs.web).
package calls;

import app.net.HttpClient;
import headers.HeaderList;
import net.HttpResponse;
import net.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import shared.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Can run more than once, while OkHttp's RealCall throws IllegalStateException on a second
     * execute.
     */
    public HttpResponse execute() throws IOException {
        return proceed(0, request);
    }

    public HttpResponse proceed(int index, HttpRequest current) throws IOException {
        if (index < client.interceptors.size()) {
            return client.interceptors.get(index).intercept(new RealInterceptorChain(this, index + 1, current));
        }
        // Sends right after the client's interceptors, without OkHttp's own retry, bridge, cache
        // and connect steps.
        return send(current);
    }

    private HttpResponse send(HttpRequest current) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(webstub.WebRoute.route(current.url.url)).openConnection();
        connection.setConnectTimeout(client.connectTimeout);
        connection.setReadTimeout(client.readTimeout);
        // HttpURLConnection won't follow redirects between http and https, which OkHttp follows by
        // default.
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod(current.method);
        for (int i = 0; i < current.headers.size(); i++) {
            connection.addRequestProperty(current.headers.name(i), current.headers.value(i));
        }
        if (current.body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(current.body);
            }
        }
        int code = connection.getResponseCode();
        HeaderList headers = new HeaderList(8);
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            for (String value : entry.getValue()) {
                headers.add(entry.getKey(), value);
            }
        }
        InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (stream == null) {
            stream = new ByteArrayInputStream(new byte[0]);
        }
        ResponseBody body = new ResponseBody(stream, connection.getContentType(), connection.getContentLengthLong());
        return new HttpResponse(current, code, headers, body);
    }
}
