// Stand-in for Play Billing's AcknowledgePurchaseParams under its short name: b() = newBuilder, a_3.b = purchase token,
// a_3.a() = build.
package l1;

public final class a_2 {
    public final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_3 b() {
        return new a_3();
    }

    public static final class a_3 {
        private String purchaseToken;

        public a_3 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds even with no token; Play Billing's build throws then.
         */
        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
