/*
 * Turns BillingManager purchase callbacks into analytics events by running a LogEventTask on the
 * FirebaseAnalytics instance's measurement client.
 */
package app.premium;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The main screen's BillingManager listener: a completed purchase is logged as "premium_bought" with its product,
 * the premium dialog's opening as "premium_show".
 */
public final class PurchaseEvents implements BillingManager.PurchaseListener {
    public final FirebaseAnalytics analytics;

    public PurchaseEvents(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onPurchaseSuccess(Bundle data) {
        MeasurementClient measurement = analytics.measurementClient;
        // The purchase Bundle is passed on unchanged as the event parameters.
        measurement.execute(new LogEventTask(measurement, null, "premium_bought", data, false));
    }

    @Override
    public void onPurchaseDismissed() {
        MeasurementClient measurement = analytics.measurementClient;
        // This event has no parameters: null is passed in place of a Bundle.
        measurement.execute(new LogEventTask(measurement, null, "premium_show", null, false));
    }
}
