// Stand-in for Play Billing's QueryPurchasesParams under its short name: a() = newBuilder, b = product type, a() = build.
package l1;

public final class j_2 {
    public final String productType;

    private j_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Builds even with no type; Play Billing's build throws then.
         */
        public j_2 a() {
            return new j_2(productType);
        }
    }
}
