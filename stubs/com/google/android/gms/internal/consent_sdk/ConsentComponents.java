// Stand-in for the consent SDK's component holder (one per process): get(context) gives it; consentInformation, g =
// request times, formManager, c = background executor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    public Object b, c, d, formManager, f, g, consentInformation, i;

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            ConsentComponents main = new ConsentComponents();
            main.c = new BackgroundExecutor();
            main.g = new LazyProvider(new RequestTimes());
            main.formManager = new LazyProvider(new FormManager());
            main.consentInformation = new LazyProvider(new ConsentInformationImpl(main));
            instance = main;
        }
        return instance;
    }
}
