package app.media;

import billingclient.BillingOutcome;

import java.util.AbstractCollection;
import java.util.List;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * The acknowledge response of a purchase (moved out of MultiTaskHandler, its kind 13): the
 * purchase completes on the UI thread.
 */
public final class PurchaseAcknowledgedHandler {
    public final Object owner;
    public final Object payload;

    public PurchaseAcknowledgedHandler(MenuPresenter menuPresenter, List list) {
        this.owner = menuPresenter;
        this.payload = (AbstractCollection) list;
    }

    public final void postToUi(BillingOutcome result) {
        MenuPresenter menuPresenter = (MenuPresenter) this.owner;
        ((MenuActivity) menuPresenter.activity)
                .runOnUiThread(new PendingAction(menuPresenter, (List) (AbstractCollection) this.payload));
    }
}
