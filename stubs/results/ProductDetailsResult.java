// Stand-in for Play Billing's QueryProductDetailsResult.
package results;

import java.util.ArrayList;

public class ProductDetailsResult {
    public final ArrayList<purchase.ProductDetails> productDetailsList;

    public ProductDetailsResult(ArrayList<purchase.ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }
}
