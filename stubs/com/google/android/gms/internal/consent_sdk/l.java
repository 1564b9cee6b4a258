// Stand-in for the consent SDK's consent form: loading answers on the main looper, showing it records the user's
// consent (status obtained) and calls the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.ConsentForm;

public final class l {
    public boolean n;
    /** How often a form was shown. */
    public static int shown;

    public void b(o_2 loaded, z2_2 failed) {
        F_2.a.post(() -> loaded.a(this));
    }

    public void a(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissed) {
        shown++;
        a1_2 info = (a1_2) ((c3_2) b_2.d(activity).h).d();
        F_2.a.post(() -> {
            info.status = 3;
            dismissed.onConsentFormDismissed();
        });
    }
}
