/*
 * Abstraction over measurement operations: identifiers, event ids, current screen details,
 * conditional and regular user properties, event logging tagged with an origin, and session start,
 * so callers work against this contract rather than one implementation.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {

    String getGmpAppId();

    String getAppInstanceId();

    long generateEventId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    void clearConditionalUserProperty(String name);

    List getConditionalUserProperties(String origin, String appId);

    void setConditionalUserProperty(Bundle collectionBundle);

    void logEvent(String name, Bundle params, String origin);

    int getMaxUserProperties(String origin);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEventWithOrigin(String name, Bundle params, String receiver);

    void beginSession(String name);
}
