package app.premium;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.Q3_2;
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
        Q3_2 measurement = analytics.a;
        measurement.c(new J3_2(measurement, null, "premium_bought", data, false));
    }

    @Override
    public void onPurchaseDismissed() {
        Q3_2 measurement = analytics.a;
        measurement.c(new J3_2(measurement, null, "premium_show", null, false));
    }
}
