// Stands in for com.google.firebase.analytics.FirebaseAnalytics: events are kept in memory, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client that takes the events. */
    public final MeasurementClient measurementClient = new MeasurementClient();

    /**
     * The context is ignored here, unlike in Firebase.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
