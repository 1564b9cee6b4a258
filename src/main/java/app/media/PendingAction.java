package app.media;

import android.os.Bundle;

import app.premium.PremiumStore;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import purchase.Purchase;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

import ui.WindowInsetsHelper;

/**
 * A purchase acknowledged (as BillingManager.onPurchaseCompleted): "premium_bought" with the
 * product, premium saved, and the menu screen recreated.
 */
public final class PendingAction implements Runnable {
    public final MenuPresenter presenter;
    public final List purchases;

    public PendingAction(MenuPresenter presenter, List purchases) {
        this.presenter = presenter;
        this.purchases = purchases;
    }

    @Override
    public final void run() {
        MenuActivity activity = (MenuActivity) presenter.activity;
        PremiumStore.savePremium(activity, true);
        Bundle bundle = new Bundle();
        bundle.putString("product", ((Purchase) purchases.get(0)).products.get(0));
        Q3_2 measurement = ((FirebaseAnalytics) ((WindowInsetsHelper) presenter.analytics).value).a;
        measurement.c(new J3_2(measurement, null, "premium_bought", bundle, false));
        activity.recreate();
    }
}
