/*
 * Reacts to the lifecycle events of the menu's full-screen ad. The only constructor sets kind 0,
 * so every handler acts on the AdHelper in target, and other kinds fall through doing nothing. An
 * impression clears the helper's stored ad and may start preloading the next one. A showing
 * updates the shared AdState counters and persists the wall-clock time.
 */
package app.ads;

import adapi.FullScreenCallback;

import ads.AdState;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import errors.AdFailure;

import logging.Logger;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * Kind 0 holds an AdHelper; every method switches on kind.
 */
public final class FullScreenAdCallback extends FullScreenCallback {
    public final int kind;
    public final Object target;

    public FullScreenAdCallback(AdHelper helper) {
        kind = 0;
        target = helper;
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0: {
                Logger.debug("onAdClicked");
            } break;
            default:
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                Logger.debug("onAdDismissedFullScreenContent");
            } break;
            default:
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdFailure error) {
        switch (kind) {
            case 0: {
                Logger.error("onAdFailedToShowFullScreenContent " + error);
            } break;
            default:
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0: {
                AdHelper adHelper = (AdHelper) target;
                Logger.debug("onAdImpression");
                // Dropping the reference means the ad that was just shown is no longer held as
                // loaded.
                adHelper.state = null;
                // The reload passes false, so the next ad is stored without being shown.
                if (adHelper.pendingLoad) {
                    adHelper.loadAd(false);
                }
            } break;
            default:
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                /*
                 * Called when ad is shown.
                 */
                MenuActivity menuActivity = (MenuActivity) ((AdHelper) target).view;
                // Locking on AdState.class keeps these three updates together for any other code
                // that locks the same class.
                synchronized (AdState.class) {
                    AdState.engagedMillis = 0L;
                    AdState.shownCount += 1;
                    // elapsedRealtime is monotonic but restarts at reboot. The wall-clock time
                    // saved below is what outlasts a restart.
                    AdState.lastShownTime = SystemClock.elapsedRealtime();
                    SharedPreferences p = menuActivity.getApplicationContext()
                            .getSharedPreferences("ad_policy", Context.MODE_PRIVATE);
                    // apply() writes in the background and does not report failure.
                    p.edit().putLong("last_shown_wall", System.currentTimeMillis()).apply();
                }
                Logger.debug("onAdShowedFullScreenContent");
            } break;
            default:
                break;
        }
    }
}
