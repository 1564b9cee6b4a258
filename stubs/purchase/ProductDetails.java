// Stand-in for Play Billing's ProductDetails: id, type ("subs" or "inapp"), offers, and its JSON.
package purchase;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetails implements com.android.billingclient.api.ProductDetails {
    public final String productId;
    public final String productType;
    public final List<SubscriptionOffer> subscriptionOfferDetails;
    private final OneTimeOffer oneTime;
    public final JSONObject json = new JSONObject();

    /** A subscription with one offer of one phase. */
    public ProductDetails(String productId, String billingPeriod, long priceMicros, String currency) {
        this.productId = productId;
        this.productType = "subs";
        this.subscriptionOfferDetails = Collections.singletonList(new SubscriptionOffer(productId + ":offer", new purchase.PricingPhase(billingPeriod, priceMicros, currency)));
        this.oneTime = null;
        putJson();
    }

    /** A one-time product. */
    public ProductDetails(String productId, long priceMicros, String currency) {
        this.productId = productId;
        this.productType = "inapp";
        this.subscriptionOfferDetails = null;
        this.oneTime = new OneTimeOffer(productId + ":once", priceMicros, currency);
        putJson();
    }

    private void putJson() {
        try {
            // Only the id and type go into the JSON, while Play's product JSON also carries title,
            // name, description and offer data.
            json.put("productId", productId).put("type", productType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTime;
    }

    @Override
    public OneTimeOffer a() {
        return oneTime;
    }

    @Override
    public String c() {
        return productType;
    }

    @Override
    public List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> d() {
        return (List) subscriptionOfferDetails;
    }
}
