/*
 * Declares the remote calls of the measurement service. They cover session lifecycle, event
 * logging, reading and writing user and conditional properties, consent, default event parameters,
 * and registering listeners and bundle callbacks. MeasurementServiceProxy implements every method
 * as one binder transaction, and most calls carry a SessionRecord.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    /**
     * Returns a raw List; the proxy fills it with ConditionalUserProperty entries decoded from the
     * reply.
     */
    List getConditionalUserProperties(String first, String second, SessionRecord sessionRecord);

    void clearConditionalUserProperty(long value, String first, String second, String third);

    void resetAnalyticsData(SessionRecord sessionRecord);

    void logEvent(EventParameters eventParameters, SessionRecord sessionRecord);

    void endSession(SessionRecord sessionRecord);

    void closeSession(SessionRecord sessionRecord);

    ExtrasParcel getExtras(SessionRecord sessionRecord);

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, SessionRecord sessionRecord);

    /**
     * The proxy sends null in place of the first string, so its value never reaches the service.
     */
    List getUserProperties(String first, String second, String third, boolean flag);

    void initialize(SessionRecord sessionRecord);

    String getAppInstanceId(SessionRecord sessionRecord);

    void registerEventListener(SessionRecord sessionRecord, EventListener eventListener);

    void setConsent(SessionRecord sessionRecord, List list);

    void resetSession(SessionRecord sessionRecord);

    void setDefaultEventParameters(Bundle bundle, SessionRecord sessionRecord);

    void startSession(SessionRecord sessionRecord);

    /**
     * The callback is sent along with the session and config so that the service can later call
     * deliverBundle on it.
     */
    void registerBundleCallback(SessionRecord sessionRecord, CallbackConfig callbackConfig, BundleCallback bundleCallback);

    /**
     * Returns whatever byte array the service writes for this event and key, which can be null.
     */
    byte[] exportEventBytes(EventParameters eventParameters, String key);

    List getUserAttributes(String first, String second, boolean flag, SessionRecord sessionRecord);

    void pauseSession(SessionRecord sessionRecord);

    void flushQueue(SessionRecord sessionRecord);

    void setUserAttribute(UserAttribute userAttribute, SessionRecord sessionRecord);

    /**
     * As with getUserProperties, the proxy replaces the first string with null.
     */
    List getFilteredConditionalUserProperties(String first, String second, String third);
}
