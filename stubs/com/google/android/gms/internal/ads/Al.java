// Stand-in for the menu screen's billing-connection listener of the start check (kind 2): once connected,
// BillingManager.checkSubscriptions checks the subscriptions, then the one-time purchases.
package com.google.android.gms.internal.ads;

import app.premium.BillingManager;

import purchase.BillingResult;
import purchase.BillingStateListener;

public final class Al implements BillingStateListener {
    private final w2.a_2 client;
    private final BillingManager presenter;
    public final int kind;

    public Al(w2.a_2 client, BillingManager presenter, int kind) {
        this.client = client;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        BillingManager.checkSubscriptions(client, presenter, true);
    }
}
