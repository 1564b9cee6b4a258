// Stand-in for Play Billing's Purchase: products, state (1 purchased), token, acknowledged.
package purchase;

import java.util.Collections;
import java.util.List;

public class Purchase implements com.android.billingclient.api.Purchase {
    public final List<String> products;
    public final String productType;
    public final int purchaseState;
    public final String purchaseToken;
    public boolean acknowledged;

    public Purchase(String productId, String productType, String purchaseToken) {
        this.products = Collections.singletonList(productId);
        this.productType = productType;
        // Always PURCHASED here, while Play Billing can also give a purchase in the PENDING state
        // (2).
        this.purchaseState = 1;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public List<String> b() {
        return products;
    }

    @Override
    public int c() {
        return purchaseState;
    }

    @Override
    public String d() {
        return purchaseToken;
    }

    @Override
    public boolean f() {
        return acknowledged;
    }
}
