/*
 * Receives an upload's response code, any IOException, and the response body.
 */
package app.analytics;

import java.io.IOException;

public interface UploadCallback {
    void onUploadComplete(int responseCode, IOException exception, byte[] body);
}
