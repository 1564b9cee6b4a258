// Stand-in for Play Billing's BillingClient under the purchase check's name: disconnect = endConnection.
package billingclient;

import android.content.Context;

public class BillingConnection extends purchase.BillingClient {
    public BillingConnection(Context context, purchase.PurchasesUpdatedListener listener) {
        super(context, listener);
    }

    public void disconnect() {
        endConnection();
    }
}
