// Stand-in for Play Billing's ProductDetails.PricingPhase.
package purchase;

public class PricingPhase {
    public final String billingPeriod;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;

    public PricingPhase(String billingPeriod, long priceAmountMicros, String priceCurrencyCode) {
        this.billingPeriod = billingPeriod;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
