/*
 * Passes the billing setup result to BillingManager: a successful setup starts a product query,
 * and any other outcome is ignored.
 */
package billing;

import app.premium.BillingManager;

import purchase.BillingResult;
import purchase.BillingStateListener;

/**
 * The premium dialog's billing connection: once set up, the products are queried.
 */
public final class BillingConnectionListener implements BillingStateListener {
    public final BillingManager presenter;

    public BillingConnectionListener(BillingManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the success case; on any other code no products are requested.
        if (result.responseCode == 0) {
            presenter.queryProductDetails(true);
        }
    }
}
