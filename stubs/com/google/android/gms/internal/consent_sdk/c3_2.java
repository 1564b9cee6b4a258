// Stand-in for the consent SDK's memoising provider: d() gives the held value, built once from its source.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public class c3_2 implements Supplier<Object> {
    private Object value;
    private Supplier<?> source;

    public c3_2(Object value) {
        this.value = value;
    }

    public static c3_2 a(Supplier<?> source) {
        c3_2 provider = new c3_2(null);
        provider.source = source;
        return provider;
    }

    public synchronized Object d() {
        if (value == null && source != null) {
            value = source.get();
        }
        return value;
    }

    @Override
    public Object get() {
        return d();
    }
}
