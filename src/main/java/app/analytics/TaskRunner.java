/*
 * Carries one deferred action in four generic slots (owner, detail, code, payload), with taskType
 * deciding what each slot holds. Type 0 hands an upload result to a callback. Type 1 completes a
 * wakeful upload intent once the service agrees to stop. Type 2 reports an overlay error. Any
 * other type runs a payload only while a matching overlay session is active. Three constructors
 * fix the type, while the int/int constructor takes it from its caller.
 */
package app.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.ServiceHost;

import overlay.OverlayClient;
import overlay.OverlayConnection;
import overlay.OverlaySession;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRunner implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Object detail;
    public final int code;
    public final Object payload;

    /**
     * For type 0, code is the response code, detail the IOException and payload the response body.
     */
    public TaskRunner(UploadRunnable s_, int i, IOException iOException, byte[] bArr, Map map) {
        this.taskType = 0;
        this.owner = s_;
        this.code = i;
        this.detail = iOException;
        this.payload = bArr;
    }

    /**
     * For a caller-chosen type, the arguments map in this order: code, type, owner, payload,
     * detail. For example, new TaskRunner(5, 2, connection, "msg", "pkg") reports error code 5
     * with message "msg" for package "pkg".
     */
    public TaskRunner(int i, int i2, Object obj, Object obj2, String str) {
        this.taskType = i2;
        this.owner = obj;
        this.detail = str;
        this.code = i;
        this.payload = obj2;
    }

    /**
     * For type 1, code is the service start id, detail the logger and payload the wakeful intent.
     */
    public TaskRunner(ServiceHost serviceHost, int i, AppLogger appLogger, Intent intent) {
        this.taskType = 1;
        this.owner = serviceHost;
        this.code = i;
        this.detail = appLogger;
        this.payload = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((UploadCallback) ((UploadRunnable) this.owner).callback).onUploadComplete(this.code, (IOException) this.detail, (byte[]) this.payload);
                return;
            case 1:
                Service service = (Service) ((ServiceHost) this.owner).service;
                UploadService appMeasurementService = (UploadService) service;
                int i = this.code;
                // The wakeful intent is completed only when shouldStop accepts this start id.
                // Otherwise the task does nothing.
                if (appMeasurementService.shouldStop(i)) {
                    ((AppLogger) this.detail).logger.infoWithValue(i, "Local AppMeasurementService processed last upload request. StartId");
                    // Completion is logged through the logger of a newly created AppContext for
                    // the service, not the logger held in detail.
                    AppLogger appLogger = AppContext.create(service, null, null, null).appLogger;
                    AppContext.checkLogger(appLogger);
                    appLogger.logger.info("Completed wakeful intent.");
                    appMeasurementService.completeWakefulIntent((Intent) this.payload);
                    return;
                }
                return;
            case 2:
                ConcurrentHashMap concurrentHashMap = ((OverlayConnection) this.owner).client.activeOverlays;
                String str = (String) this.detail;
                // The session is removed rather than read, so an error is reported at most once
                // per package. A later report finds nothing and only logs a warning.
                OverlaySession session = (OverlaySession) concurrentHashMap.remove(str);
                if (session == null) {
                    Log.w("HsdpClientImpl", "No active overlay for target package: " + str + ". Cannot report error.");
                    return;
                }
                // The error bundle carries the target package, the error code and the message from
                // payload.
                Bundle bundle = new Bundle();
                bundle.putString("targetPackage", str);
                bundle.putInt("errorCode", this.code);
                bundle.putString("errorMessage", (String) this.payload);
                session.callback.reportError(bundle);
                return;
            default:
                // For the default type, the payload runs only if the package still has a session
                // and that session matches code. A null runnable is skipped.
                OverlaySession session2 = (OverlaySession) ((OverlayClient) this.owner).activeOverlays.get((String) this.detail);
                if (session2 != null && session2.matches(this.code)) {
                    Runnable runnable = (Runnable) this.payload;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
