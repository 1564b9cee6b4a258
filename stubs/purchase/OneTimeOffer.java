// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails.
package purchase;

/**
 * Keeps no formatted price string, unlike Play Billing's offer, which has one.
 */
public class OneTimeOffer implements com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails {
    public final String offerToken;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;

    public OneTimeOffer(String offerToken, long priceAmountMicros, String priceCurrencyCode) {
        this.offerToken = offerToken;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public long a() {
        return priceAmountMicros;
    }

    @Override
    public String b() {
        return priceCurrencyCode;
    }
}
