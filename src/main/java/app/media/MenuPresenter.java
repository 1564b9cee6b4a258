package app.media;

import android.app.Activity;

import billing.ClickHandler;
import billing.ProductDetailsCallback;

import billingclient.BillingOutcome;

import com.sanityaudio.premium.PriceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import purchase.BillingResult;
import purchase.ProductDetails;
import purchase.Purchase;
import purchase.PurchasesUpdatedListener;

import sanity.learnenglishwithaudiobooks.R;

/**
 * The main screen's premium purchase (app.premium.BillingManager's logic under the names the
 * screen and billing/* use): product prices into the premium dialog, and a completed purchase
 * acknowledged before premium is saved.
 */
public final class MenuPresenter implements PurchasesUpdatedListener {
    public static w2.a_2 billingClient;
    public static String monthlyProductId = "remove_ads_1m";
    private static String yearlyProductId = "remove_ads_12m";
    private static String lifetimeProductId = "remove_ads_lifetime";

    public final Activity activity;
    public final Object analytics;
    public Object progressDialog;
    public final List<ProductDetails> productDetailsList = Collections.synchronizedList(new ArrayList<>());

    public MenuPresenter(Activity activity, Object analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    public void queryProductDetails() {
        ProductDetailsCallback subscriptions = new ProductDetailsCallback(this, 0);
        ProductDetailsCallback inApp = new ProductDetailsCallback(this, 1);
        w2.a_2 client = billingClient;
        if (client != null) {
            client.queryProductDetailsAsync("subs", Arrays.asList(monthlyProductId, yearlyProductId), subscriptions::onProductDetailsResponse);
            client.queryProductDetailsAsync("inapp", Collections.singletonList(lifetimeProductId), inApp::onProductDetailsResponse);
        }
    }

    public void showPrice(final ProductDetails productDetails, int n, PriceView priceView) {
        long priceMicros;
        String str;
        if (productDetails.subscriptionOfferDetails != null) {
            purchase.PricingPhase phase = productDetails.subscriptionOfferDetails.get(0).pricingPhases.phases.get(0);
            priceMicros = phase.priceAmountMicros;
            str = String.valueOf(phase.priceCurrencyCode);
        } else {
            purchase.OneTimeOffer oneTimeOffer = productDetails.oneTimeOffer();
            priceMicros = oneTimeOffer != null ? oneTimeOffer.priceAmountMicros : 0L;
            str = String.valueOf(oneTimeOffer != null ? oneTimeOffer.priceCurrencyCode : null);
        }
        // prices are given in micro units
        double price = (double) priceMicros / 1000000;
        if (priceView != null) {
            priceView.setPrice(String.valueOf(price));
            priceView.setCurrency(str);
        }
        if (n > 0) {
            double monthlyPrice = Math.round((price / n) * 100.0) / 100.0;
            if (priceView != null) {
                priceView.setMonthlyPrice(monthlyPrice + " / " + this.activity.getString(R.string.month));
            }
        } else if (priceView != null) {
            priceView.setMonthlyPrice(this.activity.getString(R.string.pay_only_once));
        }
        if (priceView != null) {
            priceView.setOnClickListener(new ClickHandler(this, productDetails, 0));
        }
    }

    /** A purchased, not yet acknowledged purchase is acknowledged; then premium is saved. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (list != null && !list.isEmpty()) {
            for (Purchase purchase : list) {
                if (purchase.purchaseState == 1 && !purchase.acknowledged) {
                    w2.a_2 client = billingClient;
                    if (client != null) {
                        PurchaseAcknowledgedHandler handler = new PurchaseAcknowledgedHandler(this, list);
                        client.acknowledgePurchase(purchase.purchaseToken, result -> handler.postToUi((BillingOutcome) result));
                    }
                }
            }
        }
    }
}
