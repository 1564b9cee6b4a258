// Stand-in for the consent SDK's posted form result: hands the result (code 0-3) of a privacy-options request to the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class FormResultTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;
    public final int code;

    public FormResultTask(ConsentForm.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed();
    }
}
