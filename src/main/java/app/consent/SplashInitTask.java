/*
 * Callback whose only step reads SplashActivity.UNSET_CODE into a local variable.
 */
package app.consent;

import callbacks.Callback;

import sanity.learnenglishwithaudiobooks.activities.SplashActivity;

public final class SplashInitTask implements Callback {
    @Override
    public final void onCallback() {
        int code = SplashActivity.UNSET_CODE;
    }
}
