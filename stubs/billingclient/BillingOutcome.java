// Stand-in for Play Billing's BillingResult as the billing client reports it.
package billingclient;

public class BillingOutcome extends purchase.BillingResult {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
