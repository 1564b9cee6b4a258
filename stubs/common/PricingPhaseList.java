// Stand-in for Play Billing's ProductDetails.PricingPhases.
package common;

import java.util.ArrayList;

public class PricingPhaseList {
    public final ArrayList<purchase.PricingPhase> phases = new ArrayList<>();
}
