// Stand-in for the consent SDK's ConsentForm: its form-dismissed listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /**
         * This stub's dismiss callback takes no argument, unlike the consent SDK's, which passes a
         * FormError that is null when nothing went wrong.
         */
        void onConsentFormDismissed();
    }
}
