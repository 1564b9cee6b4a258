// Stand-in for Play Billing's PurchasesUpdatedListener.
package purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
