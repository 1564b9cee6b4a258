// Stand-in for Play Billing's BillingResult under the purchase check's name.
package billingclient;

public class BillingOutcome extends purchase.BillingResult {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
