// Stand-in for the consent SDK's retry callbacks: a finished consent-info update (success or failure) ends the retry; a success keeps its response.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class RetryCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentInformationImpl info;

    public RetryCallbacks(ConsentInformationImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.requestTimes.lastUpdateAnswer.set(info.getPrivacyOptionsRequirementStatus());
        onConsentInfoUpdateFailure();
    }

    @Override
    public void onConsentInfoUpdateFailure() {
        synchronized (info.retryLock) {
            info.retrying = false;
        }
    }
}
