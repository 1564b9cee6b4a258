// Stand-in for Play Billing's BillingClient under its short name (com.android.billingclient.api.BillingClient): E() = isReady, e(listener) = startConnection,
// b() = endConnection.
package w2;

import android.content.Context;

public class a_2 extends com.android.billingclient.api.BillingClient {
    public a_2(Context context, purchase.PurchasesUpdatedListener listener) {
        super(context, listener);
    }

    public boolean E() {
        return isReady();
    }

    public void e(purchase.BillingStateListener stateListener) {
        startConnection(stateListener);
    }

    public void b() {
        endConnection();
    }
}
