// Stand-in for Play Billing's ProductDetails.PricingPhase.
package purchase;

/**
 * No formatted price, cycle count or recurrence mode, unlike Play Billing.
 */
public class PricingPhase implements com.android.billingclient.api.ProductDetails.PricingPhase {
    public final String billingPeriod;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;

    public PricingPhase(String billingPeriod, long priceAmountMicros, String priceCurrencyCode) {
        this.billingPeriod = billingPeriod;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public String a() {
        return billingPeriod;
    }

    @Override
    public long b() {
        return priceAmountMicros;
    }

    @Override
    public String c() {
        return priceCurrencyCode;
    }
}
