/*
 * Logs the outcome of the billing dialog to Firebase Analytics for the owning HomeFragment:
 * premium_bought with the purchase bundle on success, and premium_show without parameters when
 * dismissed.
 */
package app.audiobook.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.premium.BillingManager;

class PurchaseCallback implements BillingManager.PurchaseListener {

    final HomeFragment homeFragment;

    PurchaseCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPurchaseSuccess(Bundle bundle) {
        FirebaseAnalytics.getInstance(homeFragment.z()).logEvent("premium_bought", bundle);
    }

    @Override
    public void onPurchaseDismissed() {
        FirebaseAnalytics.getInstance(homeFragment.z()).logEvent("premium_show", null);
    }
}
