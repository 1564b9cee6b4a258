// Stand-in for the purchases-updated listener of a client used only to check purchases: updates are not used.
package media;

import java.util.List;

public class PurchaseUpdateListener implements purchase.PurchasesUpdatedListener {
    public final int kind;

    public PurchaseUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(purchase.BillingResult result, List<purchase.Purchase> purchases) {
    }
}
