// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails.
package purchase;

public class SubscriptionOffer implements com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails {
    public final String offerToken;
    public final common.PricingPhaseList pricingPhases = new common.PricingPhaseList();

    /**
     * Always one phase; Play Billing offers can list several.
     */
    public SubscriptionOffer(String offerToken, PricingPhase phase) {
        this.offerToken = offerToken;
        pricingPhases.phases.add(phase);
    }

    @Override
    public String a() {
        return offerToken;
    }

    @Override
    public common.PricingPhaseList b() {
        return pricingPhases;
    }
}
