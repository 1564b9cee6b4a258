/*
 * Checks whether the device has a connected network, and queues measurement batch uploads on the
 * app executor. upload parses the request URL, calls service.recordUpload, serializes the body and
 * submits an UploadRequestTask; if the URL does not parse, it logs an error and uploads nothing.
 * Both public methods call checkReady first.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.w5_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploadTask extends ServiceTask {
    public final int eventType;

    public BatchUploadTask(AppContext2 context, int eventType) {
        super(context);
        this.eventType = eventType;
    }

    private void reset() {
    }

    private void release() {
    }

    @Override
    public final void initialize() {
        int eventType = this.eventType;
    }

    public boolean isNetworkAvailable() {
        checkReady();

        // Check network
        ConnectivityManager connectivityManager = (ConnectivityManager)
            ((AppContext) owner).context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = null;

        try {
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
        }
        catch (SecurityException e) {
            // Without permission to read the network state, the device is treated as offline and
            // the exception is not passed on.
            activeNetworkInfo = null;
        }

        // A missing ConnectivityManager, a SecurityException or no active network all give false.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /** Queues the batch for upload; a URL that cannot be parsed is logged and the batch is dropped. */
    public void upload(String appInstanceId, UploadRequest request, w5_2 body, ResponseCallback callback) {

        String rawUrl = request.url;
        AppContext appContext = (AppContext) owner;

        ensureStarted();

        checkReady();

        try {
            // new URI throws URISyntaxException on bad syntax. toURL throws
            // IllegalArgumentException for a relative URI such as "path/only", or
            // MalformedURLException for an unknown scheme. All three are caught below.
            URL url = new URI(rawUrl).toURL();
            // This runs only after the URL parses, so a dropped batch is never recorded.
            service.recordUpload();

            byte[] bodyBytes = body.a();

            m4_2 executor = appContext.executor;
            AppContext.checkInitialized(executor);
            Map headers = request.headers;
            // A null header map becomes an empty map, so the task never receives null headers.
            UploadRequestTask task = new UploadRequestTask(this, appInstanceId, url, bodyBytes, headers == null ? Collections.EMPTY_MAP : headers, callback);

            executor.B0(task);
            return;
        }
        catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            AppLogger logger = appContext.logger;
            AppContext.checkInitialized(logger);
            LoggableValue appId = AppLogger.wrap(appInstanceId);
            // The batch is not queued, and the callback is never handed on.
            logger.errorLog.log(appId, rawUrl, "Failed to parse URL. Not uploading MeasurementBatch. appId");
            return;
        }
    }
}
