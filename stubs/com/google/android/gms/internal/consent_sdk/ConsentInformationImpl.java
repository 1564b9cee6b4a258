// Stand-in for the consent SDK's consent information: the status the last update gave, canRequestAds() and
// getPrivacyOptionsRequirementStatus(); the fields consentRequired, updateFails and answerDelayMillis are what the
// next update answers (the server's side).
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInformationImpl {
    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public volatile int status;
    /** What the next update answers (the stand-in's input): whether consent is required, or a failure. */
    public volatile boolean consentRequired, updateFails;
    /** How long the next update takes to answer. */
    public volatile long answerDelayMillis;
    public final Object updateLock = new Object(), retryLock = new Object();
    public boolean updateRequested, retrying;
    public Object requestParameters;
    public final RequestTimes requestTimes = new RequestTimes();
    public final ConsentComponents components;

    ConsentInformationImpl(ConsentComponents components) {
        this.components = components;
    }

    /** canRequestAds. */
    public boolean canRequestAds() {
        return status == 1 || status == 3;
    }

    /** Privacy options requirement: 1 unknown, 2 not required, 3 required. */
    public int getPrivacyOptionsRequirementStatus() {
        // Derived from the consent status alone, so obtained consent always gives required; the
        // real SDK takes this from the server's answer.
        return status == 0 ? 1 : status == 1 ? 2 : 3;
    }

    /** Whether an update was requested. */
    public boolean isUpdateRequested() {
        synchronized (updateLock) {
            return updateRequested;
        }
    }
}
