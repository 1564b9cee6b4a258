// Stand-in for the consent SDK's dialog-listener provider.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public final class DialogListenerProvider implements Supplier<Object> {
    public DialogListenerProvider(FormHolder loadListener, int kind) {
    }

    @Override
    public Object get() {
        return this;
    }
}
