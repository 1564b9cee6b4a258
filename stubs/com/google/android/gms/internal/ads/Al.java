// Stand-in for the menu screen's billing-connection listener of the start check (kind 2): once connected, the
// subscriptions are queried and app.media.PurchaseCheckHandler decides.
package com.google.android.gms.internal.ads;

import app.media.MenuPresenter;
import app.media.PurchaseCheckHandler;

import purchase.BillingResult;
import purchase.BillingStateListener;

public final class Al implements BillingStateListener {
    private final w2.a_2 client;
    private final MenuPresenter presenter;
    public final int kind;

    public Al(w2.a_2 client, MenuPresenter presenter, int kind) {
        this.client = client;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode == 0) {
            client.queryPurchasesAsync("subs", new PurchaseCheckHandler(presenter, client));
        }
    }
}
