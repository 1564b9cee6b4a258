// Stand-in for the consent SDK's memoising provider: value() gives the held value, built once from its source
// (of(source)).
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public class LazyProvider implements Supplier<Object> {
    private Object value;
    private Supplier<?> source;

    public LazyProvider(Object value) {
        this.value = value;
    }

    public static LazyProvider of(Supplier<?> source) {
        LazyProvider provider = new LazyProvider(null);
        provider.source = source;
        return provider;
    }

    public synchronized Object value() {
        if (value == null && source != null) {
            value = source.get();
        }
        return value;
    }

    @Override
    public Object get() {
        return value();
    }
}
