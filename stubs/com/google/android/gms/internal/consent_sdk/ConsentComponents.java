// Stand-in for the consent SDK's component holder (one per process): get(context) gives it; consentInformation,
// requestTimes, formManager, backgroundExecutor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    public Object b, backgroundExecutor, d, formManager, f, requestTimes, consentInformation, i;

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            ConsentComponents main = new ConsentComponents();
            main.backgroundExecutor = new BackgroundExecutor();
            main.requestTimes = new LazyProvider(new RequestTimes());
            main.formManager = new LazyProvider(new FormManager());
            main.consentInformation = new LazyProvider(new ConsentInformationImpl(main));
            instance = main;
        }
        return instance;
    }
}
