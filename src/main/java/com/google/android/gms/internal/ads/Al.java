/*
 * Billing connection callback that, once setup finishes, asks BillingManager to check
 * subscriptions through client for presenter.
 */
package com.google.android.gms.internal.ads;

import app.premium.BillingManager;

import purchase.BillingResult;
import purchase.BillingStateListener;

/** The main screen's start check: once billing is connected, checks the subscriptions, then the one-time purchases. */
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
        // This call is made for every setup result, because responseCode is not read here; kind is
        // stored but not used.
        BillingManager.checkSubscriptions(client, presenter, true);
    }
}
