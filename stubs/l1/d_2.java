// Stand-in for Play Billing's BillingClientStateListener under its short name (it is purchase.BillingStateListener):
// a = onBillingSetupFinished, b = onBillingServiceDisconnected.
package l1;

import com.android.billingclient.api.BillingResult;

public interface d_2 extends purchase.BillingStateListener {
    void a(BillingResult result);

    void b();

    @Override
    default void onBillingSetupFinished(purchase.BillingResult result) {
        a(result);
    }

    @Override
    default void onBillingServiceDisconnected() {
        b();
    }
}
