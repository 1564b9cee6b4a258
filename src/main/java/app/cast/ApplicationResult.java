/*
 * Immutable holder for the outcome of an application request. The five constructor arguments go
 * into final fields, and each overridden accessor returns exactly one of them unchanged: u gives
 * the application status, i the session id, s the metadata, g the launched flag and t the status.
 */
package app.cast;

import com.google.android.gms.common.api.Status;

public final class ApplicationResult implements com.google.android.gms.cast.d_2.a_2 {

    private final String sessionId;
    private final String applicationStatus;
    private final x4.a_2 applicationMetadata;
    private final Status status;
    private final boolean wasLaunched;

    public ApplicationResult(Status status, x4.a_2 applicationMetadata, String sessionId,
                             String applicationStatus, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.sessionId = sessionId;
        this.applicationStatus = applicationStatus;
        this.wasLaunched = wasLaunched;
    }

    @Override
    public final String u() {
        return applicationStatus;
    }

    @Override
    public final String i() {
        return sessionId;
    }

    @Override
    public final x4.a_2 s() {
        return applicationMetadata;
    }

    @Override
    public final boolean g() {
        return wasLaunched;
    }

    @Override
    public final Status t() {
        return status;
    }

    /**
     * Failure-only form: delegates with null metadata, session id and application status and with
     * wasLaunched false, so callers get back only the status.
     */
    public ApplicationResult(Status status) {
        this(status, null, null, null, false);
    }

}
