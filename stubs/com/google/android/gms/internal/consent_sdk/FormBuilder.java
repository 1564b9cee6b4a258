// Stand-in for the consent SDK's form builder: components holds the form's components.
package com.google.android.gms.internal.consent_sdk;

public final class FormBuilder {
    public final ConsentComponents components = new ConsentComponents();

    FormBuilder() {
        components.b = new FormHolder(0);
        components.backgroundExecutor = components.d = components.f = components.requestTimes = new LazyProvider(null);
        components.i = new FormComponent();
    }
}
