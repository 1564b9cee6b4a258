// Stand-in for the consent SDK's consent form: load answers on the main looper, show records the user's consent
// (status obtained) and calls the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.ConsentForm;

public final class ConsentFormImpl {
    public boolean n;
    /** How often a form was shown. */
    public static int shown;

    public void load(FormLoadedListener loaded, FormHolder failed) {
        // Always loads: failed is never called, while the real form load can fail.
        MainThread.handler.post(() -> loaded.onConsentFormLoaded(this));
    }

    public void show(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissed) {
        shown++;
        ConsentInformationImpl info = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(activity).consentInformation).value();
        MainThread.handler.post(() -> {
            info.status = 3;
            dismissed.onConsentFormDismissed();
        });
    }
}
