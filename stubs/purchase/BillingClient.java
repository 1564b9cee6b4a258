// Stand-in for Play Billing's BillingClient, with the Play side kept in memory: the products on sale, the purchases
// the user owns (none unless a caller adds them) and the products the user completes when a purchase flow opens
// (none unless a caller adds them; otherwise the user cancels). Answers come on the main looper.
package purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import billingclient.BillingOutcome;
import billingclient.PurchasesCallback;

public class BillingClient {
    public static final List<ProductDetails> catalogue = new CopyOnWriteArrayList<>(defaultCatalogue());
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    public static final Set<String> buys = new CopyOnWriteArraySet<>();
    public static volatile boolean serviceAvailable = true;
    private static int tokens;

    public final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> pending = new CopyOnWriteArrayList<>();
    private volatile boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static List<ProductDetails> defaultCatalogue() {
        return Arrays.asList(
                new ProductDetails("remove_ads_1m", "P1M", 2_990_000L, "USD"),
                new ProductDetails("remove_ads_12m", "P1Y", 19_990_000L, "USD"),
                new ProductDetails("remove_ads_lifetime", 39_990_000L, "USD"));
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingStateListener stateListener) {
        main.post(() -> {
            ready = serviceAvailable;
            stateListener.onBillingSetupFinished(ready ? new BillingOutcome(0, "") : new BillingOutcome(2, "Service unavailable"));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String productType, PurchasesCallback callback) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(productType)) {
                found.add(purchase);
            }
        }
        BillingOutcome result = ready ? new BillingOutcome(0, "") : new BillingOutcome(-1, "Service disconnected");
        main.post(() -> callback.accept(result, ready ? found : Collections.emptyList()));
    }

    public void queryProductDetailsAsync(String productType, List<String> productIds, BiConsumer<BillingResult, results.ProductDetailsResult> callback) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : catalogue) {
            if (ready && details.productType.equals(productType) && productIds.contains(details.productId)) {
                found.add(details);
            }
        }
        main.post(() -> callback.accept(new BillingOutcome(ready ? 0 : -1, ""), new results.ProductDetailsResult(found)));
    }

    public BillingResult launchBillingFlow(Activity activity, flow.BillingFlowParams params) {
        if (!ready) {
            return new BillingOutcome(-1, "Service disconnected");
        }
        // Only the first entry is read and its offer token is ignored, while Play Billing uses the
        // offer token of a subscription to pick the offer.
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        // A product already in owned is bought again with a new token, unlike Play Billing, which
        // answers 7 (item already owned).
        if (buys.contains(details.productId)) {
            Purchase purchase = new Purchase(details.productId, details.productType, "token-" + (++tokens));
            pending.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(new BillingOutcome(0, ""), Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(new BillingOutcome(1, "User canceled"), null));
        }
        return new BillingOutcome(0, "");
    }

    public void acknowledgePurchase(String purchaseToken, Consumer<BillingResult> callback) {
        for (Purchase purchase : pending) {
            if (purchase.purchaseToken.equals(purchaseToken)) {
                purchase.acknowledged = true;
                pending.remove(purchase);
                owned.add(purchase);
            }
        }
        main.post(() -> callback.accept(new BillingOutcome(0, "")));
    }
}
