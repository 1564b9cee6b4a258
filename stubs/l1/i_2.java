// Stand-in for Play Billing's PurchasesUpdatedListener under its short name (it is purchase.PurchasesUpdatedListener):
// a = onPurchasesUpdated.
package l1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 extends purchase.PurchasesUpdatedListener {
    void a(BillingResult result, List<Purchase> purchases);

    @Override
    default void onPurchasesUpdated(purchase.BillingResult result, List<purchase.Purchase> purchases) {
        a(result, (List) purchases);
    }
}
