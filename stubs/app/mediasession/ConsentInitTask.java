// Stand-in for the consent SDK's consent-info-update task: on the SDK's executor it takes the answer set on the
// consent information (required or not, or a failure), records the status and the answer's time, makes a form available when consent
// is required and not yet obtained, and reports to the listeners on the main looper.
package app.mediasession;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.F_2;
import com.google.android.gms.internal.consent_sdk.a1_2;
import com.google.android.gms.internal.consent_sdk.b_2;
import com.google.android.gms.internal.consent_sdk.c3_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.gms.internal.consent_sdk.q_2;

import requests.ConsentCallback;
import com.google.android.ump.ConsentInformation;

public final class ConsentInitTask implements Runnable {
    private final b_2 components;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public ConsentInitTask(b_2 components, Activity activity, ConsentCallback params, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.components = components;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        a1_2 info = (a1_2) ((c3_2) components.h).d();
        if (info.updateFails) {
            F_2.a.postDelayed(failure::onConsentInfoUpdateFailure, info.answerDelayMillis);
            return;
        }
        if (!info.consentRequired) {
            info.status = 1;
        } else if (info.status != 3) {
            info.status = 2;
            ((p_2) ((c3_2) components.e).d()).c.set(new q_2());
        }
        info.c.c.set(System.currentTimeMillis());
        F_2.a.postDelayed(success::onConsentInfoUpdateSuccess, info.answerDelayMillis);
    }
}
