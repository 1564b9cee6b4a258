// Stand-in for the consent SDK's dialog-listener provider.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public final class e_2 implements Supplier<Object> {
    public e_2(z2_2 loadListener, int kind) {
    }

    @Override
    public Object get() {
        return this;
    }
}
