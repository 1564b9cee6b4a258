// Stand-in for the consent SDK's form-loaded listener: shows the loaded form on the activity, the dismiss callback following.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class o_2 {
    private final Activity activity;
    private final u4.a_2 dismissCallback;

    public o_2(Activity activity, u4.a_2 dismissCallback) {
        this.activity = activity;
        this.dismissCallback = dismissCallback;
    }

    public o_2(c3_2 dialogListener, R2.n_2 formProvider) {
        this((Activity) null, (u4.a_2) null);
    }

    /** The form loaded. */
    public void a(l form) {
        if (activity != null) {
            form.a(activity, dismissCallback);
        }
    }
}
