// Stand-in for the consent SDK's form factory: builds the form for the available one.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;
import com.google.android.gms.internal.consent_sdk.FormLoadedListener;
import com.google.android.gms.internal.consent_sdk.FormHolder;

import java.util.function.Supplier;

public final class FormFactory implements Supplier<Object> {
    public FormFactory(FormHolder loadListener, LazyProvider d, LazyProvider dialogListener, LazyProvider backgroundExecutor, FormHolder formSetter, FormLoadedListener flowListener, LazyProvider requestTimes) {
    }

    @Override
    public Object get() {
        return new ConsentFormImpl();
    }
}
