package app.consent;

import sanity.learnenglishwithaudiobooks.activities.SplashActivity;

/**
 * Every dismissal, whether the form was shown or skipped, continues to the menu.
 */
public final class ConsentDismissCallback implements u4.a_2 {
    public final SplashActivity activity;

    public ConsentDismissCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.proceedToMenu();
    }
}
