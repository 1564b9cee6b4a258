// Stand-in for Play Billing's BillingFlowParams under its own name (it is flow.BillingFlowParams): a() = newBuilder,
// Builder.a() = build; ProductDetailsParams is purchase.ProductDetailsParams, its builder the Wy fields (b = offer token).
package com.android.billingclient.api;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.Wy;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams extends flow.BillingFlowParams {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            params.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        /**
         * Returns the same params object each time, skipping Play Billing's check that product
         * details were provided.
         */
        public BillingFlowParams a() {
            return params;
        }
    }

    public static final class ProductDetailsParams extends purchase.ProductDetailsParams {
        private ProductDetailsParams(Wy builder) {
            super(builder);
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private final Wy builder = new Wy();

            public Builder setProductDetails(ProductDetails productDetails) {
                builder.C = productDetails;
                return this;
            }

            public Builder b(String offerToken) {
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                builder.D = offerToken;
                return this;
            }

            public ProductDetailsParams a() {
                // Builds without Play Billing's check that product details were set.
                return new ProductDetailsParams(builder);
            }
        }
    }
}
