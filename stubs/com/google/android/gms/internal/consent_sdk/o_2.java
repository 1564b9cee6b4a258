// Stand-in for the consent SDK's form-loaded listener: shows the loaded form on the activity, the dismiss callback following.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.ConsentForm;

public final class o_2 {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener dismissCallback;

    public o_2(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissCallback) {
        this.activity = activity;
        this.dismissCallback = dismissCallback;
    }

    public o_2(c3_2 dialogListener, R2.n_2 formProvider) {
        this((Activity) null, (ConsentForm.OnConsentFormDismissedListener) null);
    }

    /** The form loaded. */
    public void a(l form) {
        if (activity != null) {
            form.a(activity, dismissCallback);
        }
    }
}
