// Stand-in for the consent SDK's consent-info-update task: on the SDK's executor it takes the answer set on the
// consent information (required or not, or a failure), records the status and the answer's time, makes a form available when consent
// is required and not yet obtained, and reports to the listeners on the main looper.
package app.mediasession;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.MainThread;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.gms.internal.consent_sdk.FormManager;
import com.google.android.gms.internal.consent_sdk.AvailableForm;

import requests.ConsentCallback;
import com.google.android.ump.ConsentInformation;

public final class ConsentInitTask implements Runnable {
    private final ConsentComponents components;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public ConsentInitTask(ConsentComponents components, Activity activity, ConsentCallback params, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.components = components;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentInformationImpl info = (ConsentInformationImpl) ((LazyProvider) components.consentInformation).value();
        if (info.updateFails) {
            MainThread.handler.postDelayed(failure::onConsentInfoUpdateFailure, info.answerDelayMillis);
            return;
        }
        if (!info.consentRequired) {
            info.status = 1;
        } else if (info.status != 3) {
            info.status = 2;
            ((FormManager) ((LazyProvider) components.formManager).value()).availableForm.set(new AvailableForm());
        }
        info.requestTimes.lastUpdateAnswer.set(System.currentTimeMillis());
        MainThread.handler.postDelayed(success::onConsentInfoUpdateSuccess, info.answerDelayMillis);
    }
}
