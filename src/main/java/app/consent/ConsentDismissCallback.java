/*
 * Closes the consent form flow for the splash screen: when the user dismisses the consent form,
 * the activity proceeds to its menu.
 */
package app.consent;

import sanity.learnenglishwithaudiobooks.activities.SplashActivity;
import com.google.android.ump.ConsentForm;

public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentDismissCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed() {
        activity.proceedToMenu();
    }
}
