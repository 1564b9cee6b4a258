// Stand-in for the consent SDK's form-loaded listener: onConsentFormLoaded shows the loaded form on the activity, the
// dismiss callback following.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.ConsentForm;

public final class FormLoadedListener {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener dismissCallback;

    public FormLoadedListener(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissCallback) {
        this.activity = activity;
        this.dismissCallback = dismissCallback;
    }

    public FormLoadedListener(LazyProvider dialogListener, com.google.android.gms.internal.consent_sdk.FormProvider formProvider) {
        this((Activity) null, (ConsentForm.OnConsentFormDismissedListener) null);
    }

    /** The form loaded. */
    public void onConsentFormLoaded(ConsentFormImpl form) {
        if (activity != null) {
            form.show(activity, dismissCallback);
        }
    }
}
