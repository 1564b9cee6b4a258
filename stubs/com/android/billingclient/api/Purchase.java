// Stand-in for Play Billing's Purchase under its own name (purchase.Purchase implements it): b() = products,
// c() = purchase state, d() = token, f() = acknowledged.
package com.android.billingclient.api;

import java.util.List;

public interface Purchase {
    List<String> b();

    int c();

    String d();

    boolean f();
}
