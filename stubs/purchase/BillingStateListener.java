// Stand-in for Play Billing's BillingClientStateListener.
package purchase;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult result);

    default void onBillingServiceDisconnected() {
    }
}
