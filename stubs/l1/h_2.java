// Stand-in for Play Billing's PurchasesResponseListener under its short name: a = onQueryPurchasesResponse.
package l1;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface h_2 {
    void a(BillingResult result, List purchases);
}
