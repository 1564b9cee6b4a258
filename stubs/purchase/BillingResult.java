// Stand-in for Play Billing's BillingResult: response code (0 OK, 1 user canceled, 2 service unavailable, 7 owned) and message.
package purchase;

public class BillingResult implements com.android.billingclient.api.BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public int b() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode + " " + debugMessage;
    }
}
