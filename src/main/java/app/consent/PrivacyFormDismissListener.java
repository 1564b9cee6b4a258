/*
 * Receives the consent form's dismissal callback and does nothing with it.
 */
package app.consent;

import com.google.android.ump.ConsentForm;

/** Called when the privacy options request ends (form closed or not shown); the settings screen has nothing to update. */
public final class PrivacyFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed() {
    }
}
