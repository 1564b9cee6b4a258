// Stand-in for Play Billing's PurchasesResponseListener.
package billingclient;

import java.util.List;

public interface PurchasesCallback {
    void accept(BillingOutcome result, List purchases);
}
