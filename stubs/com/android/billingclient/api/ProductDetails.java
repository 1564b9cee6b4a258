// Stand-in for Play Billing's ProductDetails under its own name (purchase.ProductDetails and its offers implement it):
// a() = one-time offer, c() = product type, d() = subscription offers.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetails {
    OneTimePurchaseOfferDetails a();

    String c();

    List<SubscriptionOfferDetails> d();

    // a() = offer token, b() = pricing phases
    interface SubscriptionOfferDetails {
        String a();

        PricingPhases b();
    }

    interface PricingPhases {
        List<PricingPhase> a();
    }

    // a() = billing period, b() = price in micros, c() = currency code
    interface PricingPhase {
        String a();

        long b();

        String c();
    }

    // a() = price in micros, b() = currency code
    interface OneTimePurchaseOfferDetails {
        long a();

        String b();
    }
}
