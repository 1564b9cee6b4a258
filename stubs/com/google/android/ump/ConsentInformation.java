// Stand-in for the consent SDK's ConsentInformation: its consent-info-update success and failure listeners.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        /**
         * Takes no argument here, unlike the consent SDK, which passes a FormError.
         */
        void onConsentInfoUpdateFailure();
    }
}
