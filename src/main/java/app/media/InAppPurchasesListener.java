package app.media;

import billing.ProductDetailsTask;
import billingclient.BillingConnection;
import billingclient.BillingOutcome;
import billingclient.PurchasesCallback;

import app.premium.PremiumStore;

import java.util.List;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * The start check's one-time step (as BillingManager.onInAppChecked): a one-time purchase grants
 * premium; none revokes a premium flag. A change recreates the menu screen.
 */
public final class InAppPurchasesListener implements PurchasesCallback {
    public final boolean isPremium;
    public final BillingConnection client;
    public final MenuPresenter presenter;

    public InAppPurchasesListener(boolean isPremium, BillingConnection client, MenuPresenter presenter) {
        this.isPremium = isPremium;
        this.client = client;
        this.presenter = presenter;
    }

    @Override
    public final void accept(BillingOutcome result, List purchases) {
        MenuActivity activity = (MenuActivity) presenter.activity;
        if (purchases.size() > 0) {
            if (!isPremium) {
                client.disconnect();
                PremiumStore.savePremium(activity, true);
                activity.runOnUiThread(new ProductDetailsTask(presenter, 1));
            }
        } else if (isPremium) {
            client.disconnect();
            PremiumStore.savePremium(activity, false);
            activity.runOnUiThread(new ProductDetailsTask(presenter, 1));
        }
    }
}
