/*
 * Runs the startup screen: it initializes the app container, starts tracking and logs a launch. It
 * also arms an 8-second fallback and queues a consent information update on the consent background
 * executor. proceedToMenu ends the splash, and its navigated flag makes it act once however often
 * it is called. When consent allows ads, it starts mobile ads setup once per process before
 * opening the menu.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.media.RuntimeInitTask;

import app.mediasession.ConsentInitTask;

import container.AppContainer;

import com.google.android.gms.ads.AdFormat;

import ads.AdLoader;
import ads.AdsGlobals;
import ads.AdsInitRunnable;
import ads.InitListener;
import ads.MobileAdsManager;
import ads.MobileAdsService;

import adsutil.AdExecutors;
import adsutil.AdLog;

import app.consent.BaseThemedActivity;
import app.consent.ConsentFlow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.InitSwitches;
import com.google.android.gms.internal.consent_sdk.BackgroundExecutor;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;

import java.util.Queue;

import requests.ConsentCallback;

import sanity.learnenglishwithaudiobooks.R;

import tracking.ComponentProvider;
import tracking.Tracker;

public class SplashActivity extends BaseThemedActivity {
    public static final int UNSET_CODE = 0;
    /**
     * Set by the first successful proceedToMenu call; it blocks every later call.
     */
    public boolean navigated;
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final RuntimeInitTask timeoutRunnable = new RuntimeInitTask(24, this);

    public @Override void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        AppContainer c = AppContainer.getInstance();
        c.initialize();
        Tracker tracker = ((ComponentProvider) c.components.get(ComponentProvider.class)).getTracker();
        tracker.startTracking();
        tracker.trackLaunch();
        // The fallback is posted on the main looper and removed both in proceedToMenu and in
        // onDestroy.
        timeoutHandler.postDelayed(timeoutRunnable, 8000L);

        // Request a consent information update
        ConsentInformationImpl consentInfo = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(this).consentInformation).value();
        ConsentCallback callback = new ConsentCallback();
        ConsentFlow successFlow = new ConsentFlow(this);
        ConsentFlow failureFlow = new ConsentFlow(this);
        // The request flag is set under the update lock. The callback is then stored as the
        // request parameters, and the request time is recorded before the task is queued.
        synchronized (consentInfo.updateLock) {
            consentInfo.updateRequested = true;
        }
        consentInfo.requestParameters = callback;
        ((Queue) consentInfo.requestTimes.updateRequestTimes.get()).add(System.currentTimeMillis());
        ConsentComponents consentManager = consentInfo.components;
        // The update runs on the consent background executor, with one ConsentFlow given for
        // success and one for failure.
        ConsentInitTask task = new ConsentInitTask(consentManager, this, callback, successFlow, failureFlow);
        ((BackgroundExecutor) consentManager.backgroundExecutor).execute(task);
    }

    public final void proceedToMenu() {
        // Returns without doing anything if navigation already happened or the activity is
        // finishing or destroyed, so a late callback or timeout does nothing.
        if (navigated || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        // Cancelling the fallback stops it from firing after navigation has started.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // Ads are set up only when consent says ads may be requested; the menu opens either way.
        if (((ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(this).consentInformation).value()).canRequestAds()) {
            initializeMobileAds(getApplicationContext());
        }
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    private void initializeMobileAds(Context applicationContext) {
        MobileAdsManager manager = MobileAdsManager.getInstance();
        // Check-and-set under stateLock lets only the first caller continue; any later call
        // returns once either flag is set.
        synchronized (manager.stateLock) {
            if (manager.initializing || manager.initialized) {
                return;
            }
            manager.initializing = true;
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // serviceLock is held through connecting, listener registration, starting init and
        // creating the loaders.
        synchronized (manager.serviceLock) {
            try {
                manager.connect(applicationContext);
                MobileAdsService service = manager.service;
                // Registration is skipped if connect left no service. A RemoteException is only
                // logged, and setup goes on with flag loading and init.
                if (service != null) {
                    service.registerInitListener(new InitListener(manager));
                    manager.service.registerAdapterCreator(new MediationAdapterCreator());
                }
            } catch (RemoteException e) {
                AdLog.error("MobileAdsSettingManager initialization failed", e);
            }
            // Flags are loaded here because the INIT_OFF_CALLING_THREAD reads just below depend on
            // them.
            Flags.load(applicationContext);
            // With InitSwitches.BACKGROUND_THREAD and flag INIT_OFF_CALLING_THREAD on, setup runs on the background
            // executor; with InitSwitches.DEFAULT_EXECUTOR and that flag on, on the default executor; otherwise on this
            // thread, the main thread here.
            if ((Boolean) InitSwitches.BACKGROUND_THREAD.value() && (Boolean) AdsGlobals.INSTANCE.flagReader.read(Flags.INIT_OFF_CALLING_THREAD)) {
                AdLog.debug("Initializing on bg thread");
                AdExecutors.BACKGROUND.execute(new AdsInitRunnable(manager, 1));
            } else if ((Boolean) InitSwitches.DEFAULT_EXECUTOR.value() && (Boolean) AdsGlobals.INSTANCE.flagReader.read(Flags.INIT_OFF_CALLING_THREAD)) {
                AdExecutors.DEFAULT.execute(new AdsInitRunnable(manager, 0));
            } else {
                AdLog.debug("Initializing on calling thread");
                manager.initializeNow();
            }
            // The interstitial, rewarded and app-open loaders are created on this thread,
            // whichever path started init above.
            manager.interstitialLoader = new AdLoader(applicationContext, AdFormat.INTERSTITIAL);
            manager.rewardedLoader = new AdLoader(applicationContext, AdFormat.REWARDED);
            manager.appOpenLoader = new AdLoader(applicationContext, AdFormat.APP_OPEN_AD);
        }
    }

    public @Override void onDestroy() {
        // Clearing every pending message includes the fallback, so it cannot run against a
        // destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
