// Stand-in for Play Billing's ConsumeParams under its short name: b() = newBuilder, b = purchase token, a() = build.
package l1;

public final class e_2 {
    public final String purchaseToken;

    private e_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds even with no token; Play Billing's build throws then.
         */
        public e_2 a() {
            return new e_2(purchaseToken);
        }
    }
}
