// Stand-in for Play Billing's PendingPurchasesParams (one-time products enabled).
package P1;

public class a_2 {
}
