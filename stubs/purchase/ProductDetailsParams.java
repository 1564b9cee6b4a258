// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder (Wy).
package purchase;

public class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(com.google.android.gms.internal.ads.Wy builder) {
        this.productDetails = (ProductDetails) builder.C;
        this.offerToken = builder.D;
    }
}
