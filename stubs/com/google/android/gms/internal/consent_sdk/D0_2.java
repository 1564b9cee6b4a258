// Stand-in for the consent SDK's retry callbacks: a finished consent-info update (success or failure) ends the retry; a success keeps its response.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class D0_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final a1_2 info;

    public D0_2(a1_2 info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.c.c.set(info.b());
        onConsentInfoUpdateFailure();
    }

    @Override
    public void onConsentInfoUpdateFailure() {
        synchronized (info.e) {
            info.h = false;
        }
    }
}
