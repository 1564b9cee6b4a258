/*
 * Callback interface receiving a URL, status code, IOException, body bytes and header map.
 */
package app.analytics;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String url, int code, IOException ex, byte[] body, Map headers);
}
