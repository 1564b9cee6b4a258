// Stand-in for Play Billing's BillingClient under its own name, one type with purchase.BillingClient
// and w2.a_2 (which extends it): d() = isReady, i = startConnection, c() = endConnection,
// h = queryPurchasesAsync, a = acknowledgePurchase, b = consumeAsync; newBuilder's Builder is M4.b_2.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class BillingClient extends purchase.BillingClient {
    public BillingClient(Context context, purchase.PurchasesUpdatedListener listener) {
        super(context, listener);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean d() {
        return isReady();
    }

    public void i(l1.d_2 listener) {
        startConnection(listener);
    }

    public void c() {
        endConnection();
    }

    public void h(l1.j_2 params, l1.h_2 listener) {
        queryPurchasesAsync(params.productType, listener::a);
    }

    public void a(l1.a_2 params, Consumer<BillingResult> listener) {
        acknowledgePurchase(params.purchaseToken, listener::accept);
    }

    public void b(l1.e_2 params, BiConsumer<BillingResult, String> listener) {
        boolean ready = isReady();
        if (ready) {
            owned.removeIf(owned -> owned.purchaseToken.equals(params.purchaseToken));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(new purchase.BillingResult(ready ? 0 : -1, ""), params.purchaseToken));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, BiConsumer<BillingResult, List<ProductDetails>> listener) {
        List<String> productIds = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            productIds.add(product.productId);
        }
        // All ids are queried under the first product's type, and an empty list fails here; Play
        // Billing's params builder rejects empty or mixed-type lists at build time.
        queryProductDetailsAsync(params.products.get(0).productType, productIds, (result, found) -> listener.accept(result, new ArrayList<>(found.productDetailsList)));
    }

    public static class Builder extends M4.b_2 {
        public Builder(Context context) {
            super(context);
        }

        public Builder c(l1.i_2 listener) {
            c = listener;
            return this;
        }

        public Builder b() {
            b = new P1.a_2();
            return this;
        }
    }
}
