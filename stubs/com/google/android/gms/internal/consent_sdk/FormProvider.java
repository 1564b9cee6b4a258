// Stand-in for the consent SDK's form provider.
package com.google.android.gms.internal.consent_sdk;

public class FormProvider {
    public FormProvider(Object loadListener, Object dialogListener, Object f, Object i, Object formDelegate, Object backgroundExecutor, int kind) {
    }
}
