// Stand-in for Play Billing's BillingResult under its own name (purchase.BillingResult implements it): b() = response code.
package com.android.billingclient.api;

public interface BillingResult {
    int b();
}
