package app.media;

import billing.ProductDetailsTask;
import billingclient.BillingConnection;
import billingclient.BillingOutcome;
import billingclient.PurchasesCallback;

import app.premium.PremiumStore;

import debug.Inspector;

import java.util.List;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * The start check's subscription step (moved out of MultiTaskHandler, its purchases-response
 * role): a subscription grants premium; with none, the one-time purchases decide.
 */
public final class PurchaseCheckHandler implements PurchasesCallback {
    public final Object owner;
    public final Object payload;

    public PurchaseCheckHandler(MenuPresenter menuPresenter, BillingConnection connection) {
        this.owner = menuPresenter;
        this.payload = connection;
    }

    @Override
    public final void accept(BillingOutcome result, List purchases) {
        Inspector.inspect(result);
        Inspector.inspect(purchases);
        int hasPurchases = purchases.size() > 0 ? 1 : 0;
        MenuPresenter menuPresenter = (MenuPresenter) this.owner;
        MenuActivity menuActivity = (MenuActivity) menuPresenter.activity;
        boolean isPremium = menuActivity.getSharedPreferences("com.user.data", 0).getBoolean("isPremium", false);
        BillingConnection connection = (BillingConnection) this.payload;
        if (hasPurchases != 0) {
            if (!isPremium) {
                connection.disconnect();
                PremiumStore.savePremium(menuActivity, true);
                menuActivity.runOnUiThread(new ProductDetailsTask(menuPresenter, 1));
            }
            return;
        }
        PurchasesCallback callback = new InAppPurchasesListener(isPremium, connection, menuPresenter);
        connection.queryPurchasesAsync("inapp", callback);
    }
}
