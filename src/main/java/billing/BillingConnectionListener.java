package billing;

import app.media.MenuPresenter;

import purchase.BillingResult;
import purchase.BillingStateListener;

/**
 * The premium dialog's billing connection: once set up, the products are queried.
 */
public final class BillingConnectionListener implements BillingStateListener {
    public final MenuPresenter presenter;

    public BillingConnectionListener(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode == 0) {
            presenter.queryProductDetails();
        }
    }
}
