// Stand-in for Play Billing's BillingClient.Builder (com.android.billingclient.api.BillingClient.Builder extends it): c = purchases-updated listener, b = pending-purchase params, a() = build.
package M4;

import android.content.Context;

public class b_2 {
    private final Context context;
    public purchase.PurchasesUpdatedListener c;
    public P1.a_2 b;

    public b_2(Context context) {
        this.context = context;
    }

    public w2.a_2 a() {
        if (c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Ignores b; Play Billing's build also throws when pending purchases are not enabled.
        return new w2.a_2(context, c);
    }
}
