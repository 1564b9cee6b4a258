// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails.
package purchase;

public class SubscriptionOffer {
    public final String offerToken;
    public final common.PricingPhaseList pricingPhases = new common.PricingPhaseList();

    public SubscriptionOffer(String offerToken, PricingPhase phase) {
        this.offerToken = offerToken;
        pricingPhases.phases.add(phase);
    }
}
