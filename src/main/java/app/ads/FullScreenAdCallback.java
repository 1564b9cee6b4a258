package app.ads;

import adapi.FullScreenCallback;

import adlog.AdLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;

import checks.ThreadChecks;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.ad;

import errors.AdFailure;

import logging.Logger;

import mediation.InterstitialEventListener;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * One class serves two targets. Kind 0 holds an AdHelper and kind 1 holds an
 * InterstitialEventListener. Every method switches on kind, and the cast of target must match it.
 */
public final class FullScreenAdCallback extends FullScreenCallback {
    public final int kind;
    public final Object target;

    public FullScreenAdCallback(AdHelper helper) {
        kind = 0;
        target = helper;
    }

    /**
     * The adapter argument is not stored; only the listener becomes the target.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, InterstitialEventListener listener) {
        kind = 1;
        target = listener;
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
            case 1: {
                // The listener must be an Ft at runtime, or this cast throws ClassCastException.
                Ft ft = (Ft) (InterstitialEventListener) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.info("Adapter called onAdClosed.");
                // A RemoteException is logged and swallowed, so this callback never throws from
                // the remote call.
                try {
                    ((ad) ft.D).c();
                } catch (RemoteException remoteException) {
                    AdLogger.warn("#007 Could not call remote method.", remoteException);
                }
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
                // Clearing the stored ad keeps a shown ad from being reused. A pending request
                // then loads a new one with cancelLoad false, so it is stored and not shown.
                adHelper.state = null;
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
                // The count and both timestamps are updated under one lock so they change
                // together.
                synchronized (AdPolicy.class) {
                    AdPolicy.readyTime = 0L;
                    AdPolicy.shownCount += 1;
                    // elapsedRealtime keeps counting through sleep and ignores clock changes, but
                    // it resets on reboot. The wall-clock time is also saved to preferences so it
                    // outlives the process; apply() writes it asynchronously.
                    AdPolicy.lastShownTime = SystemClock.elapsedRealtime();
                    SharedPreferences p = menuActivity.getApplicationContext()
                            .getSharedPreferences("ad_policy", Context.MODE_PRIVATE);
                    p.edit().putLong("last_shown_wall", System.currentTimeMillis()).apply();
                }
                Logger.debug("onAdShowedFullScreenContent");
            } break;
            case 1: {
                Ft ft = (Ft) (InterstitialEventListener) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.info("Adapter called onAdOpened.");
                try {
                    ((ad) ft.D).l();
                } catch (RemoteException remoteException) {
                    AdLogger.warn("#007 Could not call remote method.", remoteException);
                }
            } break;
            default:
                break;
        }
    }
}
