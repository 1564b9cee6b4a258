// Stand-in for Play Billing's ProductDetailsParams.Builder: C = product details, D = offer token.
package com.google.android.gms.internal.ads;

public class Wy {
    public Object C;
    public String D;
}
