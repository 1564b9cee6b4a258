/*
 * Sells and restores an ad-free premium state with the Google Play Billing library, storing the
 * result through PremiumStore and recreating the activity so the state takes effect. show opens a
 * dialog with three price views, and refreshProducts fills them from product details for two
 * subscriptions and one in-app product. Clicking a price launches a purchase, and the a callback
 * acknowledges it and completes it. One static billingClient is shared by every instance, and
 * ensureBillingClient replaces it whenever it is null or its d() is false. setPremium builds a
 * separate short-lived client that checks subscriptions and then in-app purchases, and writes the
 * stored flag from what it finds.
 */
package app.premium;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.sanityaudio.premium.PriceView;
import com.sanityaudio.premium.R;

import ia.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l1.d_2;
import l1.e_2;
import l1.h_2;
import l1.i_2;
import l1.j_2;

import y9.k_2;

public final class BillingManager implements i_2 {
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and every async callback; each use reads the field anew, so a
     * replacement by ensureBillingClient is seen by later calls.
     */
    public static w2.a_2 billingClient = null;
    public final Activity activity;
    public final PurchaseListener listener;
    /**
     * Null until createDialog runs; bindPrices and launchPurchaseFlow check for null before using
     * it.
     */
    public AlertDialog dialog;
    /**
     * Query callbacks append to this list and bindPrices reads it on the UI thread, which is why
     * it is synchronized. Entries are only ever added, never removed, so each repeated query adds
     * more.
     */
    public final List<ProductDetails> products;
    /**
     * When nonzero, createDialog wraps the activity in this theme; zero builds the dialog on the
     * activity directly.
     */
    private int dialogTheme;

    /**
     * The monthly and yearly ids are queried as "subs" products and the lifetime id as "inapp" in
     * queryProductDetails.
     */
    public static String monthlyProductId = "remove_ads_1m";
    private static String yearlyProductId = "remove_ads_12m";
    private static String lifetimeProductId = "remove_ads_lifetime";

    /**
     * onPurchaseSuccess receives a Bundle whose "product" key holds the first product of the first
     * purchase; show calls onPurchaseDismissed before opening the dialog.
     */
    public interface PurchaseListener {
        void onPurchaseSuccess(Bundle data);
        void onPurchaseDismissed();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public BillingManager(Activity activity, PurchaseListener purchaseListener) {
        this.activity = activity;
        this.listener = purchaseListener;
        this.products = Collections.synchronizedList(new ArrayList<>());
    }

    private static void recreateActivity(BillingManager billingManager) {
        billingManager.activity.recreate();
    }

    /**
     * Reached from restorePurchases through queryInAppPurchases. Each purchase's d() feeds an e_2
     * request, and every callback whose result b() is 0 schedules grantPremiumAndRecreate on the
     * UI thread, so two purchases can each start a premium check and a recreate.
     */
    private void consumePurchases(List<? extends Purchase> list) {
        for (Purchase purchase : list) {
            e_2 consumeParams = e_2.b().b(purchase.d()).a();
            BillingClient client = billingClient;
            if (client != null) {
                client.b(consumeParams, (result, purchaseToken) -> onConsumed(this, result, purchaseToken));
            }
        }
        BillingClient client = billingClient;
        if (client != null) {
            client.c();
        }
    }

    private static void onConsumed(final BillingManager billingManager, BillingResult billingResult, String purchaseToken) {
        if (billingResult.b() == 0) {
            billingManager.activity.runOnUiThread(() -> grantPremiumAndRecreate(billingManager));
        }
    }

    /**
     * setPremium(true) starts its own async check, which may recreate again later, while this
     * recreate happens at once.
     */
    private static void grantPremiumAndRecreate(BillingManager billingManager) {
        billingManager.setPremium(true);
        billingManager.activity.recreate();
    }

    private w2.a_2 createBillingClient() {
        return BillingClient.newBuilder(this.activity).c(this).b().a();
    }

    /**
     * If the client passes its d() check and at least three details are cached (two subscriptions
     * plus the lifetime product), only a rebind is needed. Otherwise the details are queried with
     * refresh true, either directly or after connecting through i.
     */
    private void refreshProducts() {
        ensureBillingClient();
        BillingClient client = billingClient;
        boolean isReady = false;
        if (client != null && client.d()) {
            isReady = true;
        }
        if (isReady && this.products.size() >= 3) {
            updatePrices();
            return;
        }
        BillingClient client2 = billingClient;
        Boolean ready = client2 != null ? Boolean.valueOf(client2.d()) : null;
        g_2.b(ready);
        // When not ready, the query waits for the connection callback and runs only if its result
        // b() is 0.
        if (!ready.booleanValue()) {
            BillingClient client3 = billingClient;
            if (client3 != null) {
                client3.i(new d_2() {
                    @Override
                    public void a(BillingResult billingResult) {
                        if (billingResult.b() == 0) {
                            queryProductDetails(true);
                        }
                    }

                    @Override
                    public void b() {
                    }
                });
            }
            return;
        }
        queryProductDetails(true);
    }

    /**
     * An existing client is kept only when it is non-null and its d() is true; in every other case
     * a new one overwrites the static field.
     */
    private void ensureBillingClient() {
        BillingClient client = billingClient;
        boolean isReady = false;
        if (client != null) {
            if (client != null && client.d()) {
                isReady = true;
            }
            if (isReady) {
                return;
            }
        }
        billingClient = createBillingClient();
    }

    /**
     * Queries with refresh false, so details are cached in products without touching any view; a
     * later show can then rebind at once if three are already present.
     */
    private static void reconnectAndRefresh(final BillingManager billingManager) {
        BillingClient client = billingClient;
        if (client != null) {
            client.i(new d_2() {
                @Override
                public void a(BillingResult billingResult) {
                    BillingClient currentClient = billingClient;
                    AppLog.logSetup(currentClient != null ? Boolean.valueOf(currentClient.d()) : null);
                    if (billingResult.b() == 0) {
                        billingManager.queryProductDetails(false);
                    }
                }

                @Override
                public void b() {
                }
            });
        }
    }

    /**
     * The result is not inspected. This runs once per acknowledged purchase, and each time it
     * receives the whole purchase list.
     */
    private static void onAcknowledged(final BillingManager billingManager, final List list, BillingResult billingResult) {
        billingManager.activity.runOnUiThread(() -> onPurchaseCompleted(list, billingManager));
    }

    /**
     * Needs a non-empty list, which the check in a guarantees; the reported product is b().get(0)
     * of the first purchase, even when several were acknowledged.
     */
    private static void onPurchaseCompleted(List list, BillingManager billingManager) {
        AppLog.log(list);
        PremiumStore.savePremium(billingManager.activity, true);
        Bundle bundle = new Bundle();
        bundle.putString("product", (String) ((Purchase) list.get(0)).b().get(0));
        PurchaseListener purchaseListener = billingManager.listener;
        if (purchaseListener != null) {
            purchaseListener.onPurchaseSuccess(bundle);
        }
        billingManager.activity.recreate();
    }

    /**
     * Results go to consumePurchases only when the query result b() is 0.
     */
    private void queryInAppPurchases() {
        BillingClient client = billingClient;
        if (client != null) {
            client.h(j_2.a().b("inapp").a(), (result, purchases) -> onInAppPurchasesQueried(this, result, purchases));
        }
    }

    private static void onInAppPurchasesQueried(BillingManager billingManager, BillingResult billingResult, List purchases) {
        if (billingResult.b() == 0) {
            billingManager.consumePurchases(purchases);
        }
    }

    /**
     * Sends two independent async queries, so the two callbacks may arrive in either order. With
     * refresh true, each callback rebinds every price, so the first bind can run on a partial
     * list.
     */
    public void queryProductDetails(final boolean refresh) {
        QueryProductDetailsParams subscriptionParams = QueryProductDetailsParams.a()
                .setProductList(ImmutableList.of(
                        QueryProductDetailsParams.Product.a().b(monthlyProductId).c("subs").a(),
                        QueryProductDetailsParams.Product.a().b(yearlyProductId).c("subs").a()))
                .a();
        BillingClient client = billingClient;
        if (client != null) {
            client.queryProductDetailsAsync(subscriptionParams,
                    (result, list) -> onSubscriptionsQueried(this, refresh, result, list));
        }
        QueryProductDetailsParams inAppParams = QueryProductDetailsParams.a()
                .setProductList(ImmutableList.of(
                        QueryProductDetailsParams.Product.a().b(lifetimeProductId).c("inapp").a()))
                .a();
        BillingClient client2 = billingClient;
        if (client2 != null) {
            client2.queryProductDetailsAsync(inAppParams,
                    (result, list) -> onInAppDetailsQueried(this, refresh, result, list));
        }
    }

    /**
     * Logs the result, the number of details returned and the client's d() state before appending.
     */
    private static void onSubscriptionsQueried(BillingManager billingManager, boolean refresh, BillingResult result, List list) {
        AppLog.logProducts(result);
        AppLog.logProducts(Integer.valueOf(list.size()));
        BillingClient client = billingClient;
        AppLog.logProducts(client != null ? Boolean.valueOf(client.d()) : null);
        billingManager.products.addAll(list);
        if (refresh) {
            billingManager.updatePrices();
        }
    }

    private static void onInAppDetailsQueried(BillingManager billingManager, boolean refresh, BillingResult result, List list) {
        billingManager.products.addAll(list);
        if (refresh) {
            billingManager.updatePrices();
        }
    }

    /**
     * n is the number of months the price covers: 1 for monthly, 12 for yearly, 0 for one-time.
     * priceView is null when no dialog exists; the price is still computed, but no view is
     * updated.
     */
    public void bindPrice(final ProductDetails productDetails, int n, PriceView priceView) {
        boolean isSubscription = g_2.a(productDetails.c(), "subs");
        String currencyCode = null;
        long priceMicros;
        String str;
        if (isSubscription) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.d();
            ProductDetails.SubscriptionOfferDetails offer;
            ProductDetails.PricingPhases phases;
            List<ProductDetails.PricingPhase> phaseList;
            ProductDetails.PricingPhase phase;
            Long amount;
            // amount and currencyCode both come from the first phase of the first offer; if any
            // link in that chain is null, amount stays null.
            if (offers != null && (offer = offers.get(0)) != null && (phases = offer.b()) != null
                    && (phaseList = phases.a()) != null && (phase = phaseList.get(0)) != null) {
                amount = phase.b();
            } else {
                amount = null;
            }
            g_2.b(amount);
            priceMicros = amount;
            List<ProductDetails.SubscriptionOfferDetails> offers2 = productDetails.d();
            if (offers2 != null) {
                ProductDetails.SubscriptionOfferDetails offer2 = offers2.get(0);
                if (offer2 != null) {
                    ProductDetails.PricingPhases phases2 = offer2.b();
                    if (phases2 != null) {
                        List<ProductDetails.PricingPhase> phaseList2 = phases2.a();
                        if (phaseList2 != null) {
                            ProductDetails.PricingPhase phase2 = phaseList2.get(0);
                            if (phase2 != null) {
                                currencyCode = phase2.c();
                            }
                        }
                    }
                }
            }
            // If no currency was found, str becomes the text "null".
            str = String.valueOf(currencyCode);
        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.a();
            // Without a one-time offer the price is 0 and str becomes "null".
            priceMicros = oneTimeOffer != null ? oneTimeOffer.a() : 0L;
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer2 = productDetails.a();
            str = String.valueOf(oneTimeOffer2 != null ? oneTimeOffer2.b() : currencyCode);
        }
        // prices are given in micro units
        double price = (double) priceMicros / 1000000;
        if (priceView != null) {
            priceView.setPrice(String.valueOf(price));
        }
        if (priceView != null) {
            priceView.setCurrency(str);
        }
        // Example: a yearly price of 59990000 micros gives 59.99; divided by 12 that is 4.99916…,
        // which is scaled by 100 to 499.916…, passed through ja.a_2.a, and divided back by 100 for
        // the monthly text.
        if (n > 0) {
            double months = n;
            Double.isNaN(months);
            double rounded = ja.a_2.a((price / months) * 100.0);
            Double.isNaN(rounded);
            double monthlyPrice = rounded / 100.0;
            if (priceView != null) {
                priceView.setMonthlyPrice(monthlyPrice + " / " + this.activity.getString(R.string.month));
            }
        } else if (priceView != null) {
            String string = this.activity.getString(R.string.pay_only_once);
            priceView.setMonthlyPrice(string);
        }
        if (priceView != null) {
            // Each bind replaces the click listener, so a click always buys the product bound most
            // recently to that view.
            priceView.setOnClickListener(view -> onPriceClicked(this, productDetails, view));
        }
    }

    private static void onPriceClicked(BillingManager billingManager, ProductDetails productDetails, View view) {
        billingManager.launchPurchaseFlow(productDetails);
    }

    private void updatePrices() {
        this.activity.runOnUiThread(() -> bindPrices(this));
    }

    /**
     * Each product is routed by the billing period of the first phase of its first offer, after
     * pa.c_2.c. "P1M" goes to month_price with n 1, "P1Y" to year_price with n 12, and anything
     * else, including a null period, to one_time_price with n 0. The size is read once, so entries
     * appended during the loop are not visited, and a later entry for the same period overwrites
     * the earlier text.
     */
    private static void bindPrices(BillingManager billingManager) {
        int size = billingManager.products.size();
        int i = 0;
        while (i < size) {
            ProductDetails productDetail = billingManager.products.get(i);
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetail.d();
            PriceView priceView = null;
            ProductDetails.SubscriptionOfferDetails offer;
            ProductDetails.PricingPhases phases;
            List<ProductDetails.PricingPhase> phaseList;
            ProductDetails.PricingPhase phase;
            String billingPeriod;
            String period;
            if (offers != null && (offer = offers.get(0)) != null && (phases = offer.b()) != null
                    && (phaseList = phases.a()) != null && (phase = phaseList.get(0)) != null
                    && (billingPeriod = phase.a()) != null) {
                period = pa.c_2.c(billingPeriod);
            } else {
                period = null;
            }
            if (g_2.a(period, "P1M")) {
                AlertDialog dialog = billingManager.dialog;
                if (dialog != null) {
                    priceView = dialog.findViewById(R.id.month_price);
                }
                billingManager.bindPrice(productDetail, 1, priceView);
            } else if (g_2.a(period, "P1Y")) {
                AlertDialog dialog = billingManager.dialog;
                if (dialog != null) {
                    priceView = dialog.findViewById(R.id.year_price);
                }
                billingManager.bindPrice(productDetail, 12, priceView);
            } else {
                AlertDialog dialog = billingManager.dialog;
                if (dialog != null) {
                    priceView = dialog.findViewById(R.id.one_time_price);
                }
                billingManager.bindPrice(productDetail, 0, priceView);
            }
            i++;
        }
    }

    /**
     * The dialog is dismissed whatever the launch result is, even when no client exists. The
     * outcome of the purchase arrives later through a.
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {
        AppLog.trace();
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.d();
        ProductDetails.SubscriptionOfferDetails offer = offers != null ? offers.get(0) : null;
        String offerToken = offer != null ? offer.a() : null;
        BillingFlowParams.ProductDetailsParams.Builder detailsBuilder = BillingFlowParams.ProductDetailsParams.a()
                .setProductDetails(productDetails);
        // A one-time product has no offer token; only a subscription needs one.
        if (offerToken != null) {
            detailsBuilder.b(offerToken);
        }
        // The billing flow is built from this single product's parameters.
        List<BillingFlowParams.ProductDetailsParams> paramsList = k_2.a(detailsBuilder.a());
        BillingFlowParams.Builder builder = BillingFlowParams.a().setProductDetailsParamsList(paramsList);
        BillingClient client = billingClient;
        BillingResult launchResult = client != null ? client.launchBillingFlow(this.activity, builder.a()) : null;
        AppLog.log(launchResult);
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Null or empty lists do nothing. Each purchase whose c() is 1 and f() is false gets an l1.a_2
     * request built from its d(), and every callback completes with the full list, so two such
     * purchases lead to two success reports and two recreates.
     */
    @Override
    public void a(BillingResult billingResult, List<Purchase> list) {
        AppLog.log(billingResult);
        AppLog.log(list);
        if (list != null && !list.isEmpty()) {
            for (Purchase purchase : list) {
                if (purchase.c() == 1 && !purchase.f()) {
                    l1.a_2.a_3 paramsBuilder = l1.a_2.b().b(purchase.d());
                    BillingClient client = billingClient;
                    if (client != null) {
                        client.a(paramsBuilder.a(), result -> onAcknowledged(this, list, result));
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the previous reference; the inflated
     * dialog_premium layout is passed to q().
     */
    private void createDialog() {
        AlertDialog.Builder builder;
        if (this.dialogTheme != 0) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(this.activity, this.dialogTheme);
            builder = new AlertDialog.Builder(themedContext);
        } else {
            builder = new AlertDialog.Builder(this.activity);
        }
        this.dialog = builder.q(LayoutInflater.from(this.activity).inflate(R.layout.dialog_premium, null)).a();
    }

    /**
     * First stage of the premium sync. The "inapp" purchases are queried only when no subscription
     * is found.
     */
    public static void checkSubscriptions(final BillingClient client, final BillingManager billingManager, final boolean recreate) {
        h_2 subscriptionsListener = (result, list) -> onSubscriptionsChecked(billingManager, client, recreate, result, list);
        client.h(j_2.a().b("subs").a(), subscriptionsListener);
    }

    private static void onSubscriptionsChecked(BillingManager billingManager, final BillingClient client, final boolean recreate, BillingResult result, List subscriptions) {
        AppLog.log(result);
        AppLog.log(subscriptions);
        // Subscriptions found while the stored flag is false sets it to true; subscriptions found
        // while it is already true changes nothing. isPremium is read here and carried into the
        // in-app check.
        boolean hasSubscription = subscriptions.size() > 0;
        boolean isPremium = PremiumStore.isPremium(billingManager.activity);
        if (hasSubscription) {
            if (!isPremium) {
                client.c();
                PremiumStore.savePremium(billingManager.activity, true);
                recreateIfPremium(recreate, billingManager);
            }
        } else {
            client.h(j_2.a().b("inapp").a(),
                    (result2, purchases) -> onInAppChecked(isPremium, client, billingManager, recreate, result2, purchases));
        }
    }

    private static void onInAppChecked(boolean isPremium, BillingClient client, BillingManager billingManager, boolean recreate, BillingResult result, List purchases) {
        AppLog.log(result);
        AppLog.log(purchases);
        // Example: the flag is stored true, and both queries return nothing, so it is saved as
        // false and, if recreate is true, the activity restarts. Nothing is written when the
        // purchases agree with the stored flag.
        if (purchases.size() > 0) {
            if (!isPremium) {
                client.c();
                PremiumStore.savePremium(billingManager.activity, true);
                recreateIfPremium(recreate, billingManager);
            }
        } else if (isPremium) {
            client.c();
            PremiumStore.savePremium(billingManager.activity, false);
            recreateIfPremium(recreate, billingManager);
        }
    }

    /**
     * Tests only recreate, not the stored value; callers run it after saving either true or false.
     */
    private static void recreateIfPremium(final boolean recreate, final BillingManager billingManager) {
        if (recreate) {
            billingManager.activity.runOnUiThread(() -> recreateActivity(billingManager));
        }
    }

    /**
     * Connects and then consumes the existing in-app purchases; each successful consumption grants
     * premium through grantPremiumAndRecreate.
     */
    public final void restorePurchases() {
        ensureBillingClient();
        BillingClient client = billingClient;
        if (client != null) {
            client.i(new d_2() {
                @Override
                public void a(BillingResult billingResult) {
                    if (billingResult.b() == 0) {
                        queryInAppPurchases();
                    }
                }

                @Override
                public void b() {
                }
            });
        }
    }

    /**
     * Preloads product details without binding, so a later show can usually skip the query.
     */
    public final void startBilling() {
        ensureBillingClient();
        this.activity.runOnUiThread(() -> reconnectAndRefresh(this));
    }

    /**
     * The dialog is created and shown before refreshProducts, so bindPrices can find the price
     * views; cached details bind at once.
     */
    public final void show() {
        PurchaseListener listener = this.listener;
        if (listener != null) {
            listener.onPurchaseDismissed();
        }
        createDialog();
        Dialog dialog = this.dialog;
        g_2.b(dialog);
        dialog.show();
        refreshProducts();
    }

    /**
     * Builds a new client on each call and never stores it in billingClient. The check runs in a,
     * whatever the connection result is.
     */
    public final void setPremium(final boolean recreate) {
        final BillingClient client = BillingClient.newBuilder(this.activity).c(BillingManager::ignorePurchases).b().a();
        client.i(new d_2() {
            @Override
            public void a(BillingResult result) {
                checkSubscriptions(client, BillingManager.this, recreate);
            }

            @Override
            public void b() {
            }
        });
    }

    // Purchase updates of the short-lived verification client are not used.
    private static void ignorePurchases(BillingResult result, List purchases) {
    }
}
