// Stand-in for Play Billing's ProductDetails.PricingPhases.
package common;

import java.util.ArrayList;

public class PricingPhaseList implements com.android.billingclient.api.ProductDetails.PricingPhases {
    public final ArrayList<purchase.PricingPhase> phases = new ArrayList<>();

    @Override
    public java.util.List<com.android.billingclient.api.ProductDetails.PricingPhase> a() {
        return (java.util.List) phases;
    }
}
