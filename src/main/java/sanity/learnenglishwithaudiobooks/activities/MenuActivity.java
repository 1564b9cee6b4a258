/*
 * Home screen activity. onCreate installs the toolbar as the action bar, sets up billing, loads
 * remote config, may build and preload an interstitial ad, and adds the home fragment on first
 * creation. The options menu adds a premium item with id 500, which opens a purchase dialog
 * through the BillingManager and its static billingClient; onDestroy reaches that same shared
 * client. onResume shows the preloaded interstitial only when remote config thresholds and the
 * shared AdState counters allow it. It relies on onCreate having set remoteConfig, which holds
 * because interstitialAd is only ever built after remoteConfig.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.premium.BillingManager;
import app.premium.PurchaseEvents;
import media.PurchaseUpdateListener;

import com.google.firebase.FirebaseApp;

import app.ads.AdHelper;
import ads.AdState;
import app.ads.EmptyFullScreenCallback;
import app.ads.FullScreenAdCallback;

import P1.a_2;

import com.google.android.gms.internal.ads.InterstitialAdManager;
import com.google.android.gms.internal.ads.FullScreenContentCallbackWrapper;

import adsutil.AdLog;

import log.LogHelper;

import app.consent.BaseThemedActivity;
import app.consent.CategoryChoiceListener;

import app.ixdemex.IxdeMexFragment;
import app.ixdemex.CallbackRunnable;

import billing.BillingConnectionListener;
import billing.ProductDetailsTask;

import session.AdSuppression;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;

import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.R;


/**
 * interstitialAd stays null for premium users and when the strategy is "none" or "splash", which
 * turns off the whole ad path in onResume.
 */
public class MenuActivity extends BaseThemedActivity implements CallbackRunnable {
    /**
     * Passed as the group id of the premium menu item.
     */
    public static final int NO_FLAG = 0;

    /**
     * Built in onCreate; the premium item later reads its listener, activity, products and dialog,
     * and onDestroy uses its presence to decide on teardown.
     */
    public BillingManager purchaseHelper;
    public AdHelper interstitialAd;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_menu);
        Toolbar toolbar = findViewById(R.id.menu_toolbar);
        // Puts the toolbar in as the support action bar by working the AppCompat delegate
        // directly, and only when the delegate's host is an Activity.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.host instanceof Activity ) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.actionBar;
            // A bar supplied by the window decor can't be swapped for the toolbar, so this path
            // fails fast with the theme advice in the message.
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Dropping the cached inflater makes the next getMenuInflater call build one for the
            // new bar.
            delegate.menuInflater = null;
            if (actionBar != null) {
                // The old bar is destroyed before it is replaced so it stops handling menu
                // callbacks.
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object obj = delegate.host;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, obj instanceof Activity ? ((Activity) obj).getTitle() : delegate.title, delegate.appCompatWindowCallback);
                delegate.actionBar = toolbarActionBar;
                // Routes the window's menu callbacks to the toolbar bar; with no toolbar they are
                // cleared instead.
                delegate.appCompatWindowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.appCompatWindowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu so onCreateOptionsMenu runs against the new bar.
            delegate.invalidateOptionsMenu();
        }
        
        getSupportActionBar().show();

        // onOptionsItemSelected casts this helper's listener to PurchaseEvents to reach analytics,
        // so that cast depends on the listener passed here.
        purchaseHelper = new BillingManager(this, new PurchaseEvents(FirebaseAnalytics.getInstance(this)));
        M4.b_2 builder = new M4.b_2(this);
        builder.c = new PurchaseUpdateListener(10);
        builder.b = new a_2();
        // This client is local; the premium item works with the static BillingManager.billingClient
        // instead.
        final w2.a_2 client = builder.a();
        client.e(new Al(client, purchaseHelper, 2));
        
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Fails early if the Firebase app was deleted, before its components are read.
        firebaseApp.checkNotDeleted();
        (remoteConfig = ((RemoteConfigComponent) firebaseApp.components.get(RemoteConfigComponent.class)).getDefault()).loadDefaults();
        remoteConfig.fetchAndActivate();
        
        if(!CompatHelper.isPremium(this)) {
            // Active config value first, then the defaults, else empty
            ConfigGetParameterHandler handler = remoteConfig.getHandler;
            ConfigContainer activeConfig = handler.activatedConfigs;
            // Only a value found in the active set notifies the handler's listeners; a default
            // value does not.
            String s = ConfigGetParameterHandler.getString(activeConfig, "interstitial_strategy");
            if (s != null) {
                handler.callListeners("interstitial_strategy", activeConfig.getConfigs());
            } else {
                s = ConfigGetParameterHandler.getString(handler.defaultConfigs, "interstitial_strategy");
                if (s == null) {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("interstitial_strategy", "String");
                    s = "";
                }
            }
            // The value is lowercased before comparison, so "Splash" counts as "splash" and
            // creates no helper, while an empty or any other value does create one.
            String strategy = s.toLowerCase();
            if (!strategy.equals("none") && !strategy.equals("splash")) {
                AdHelper adHelper = new AdHelper();
                adHelper.view = this;
                adHelper.hasTintMode = true;
                adHelper.auxiliary = new EmptyFullScreenCallback();
                adHelper.pendingLoad = true;
                // hasTintList keeps the premium flag for onResume, which skips showing when it is
                // true; loadAd(false) runs only when it is false.
                if (!(adHelper.hasTintList = CompatHelper.isPremium(this))) {
                    adHelper.pendingLoad = true;
                    EmptyFullScreenCallback callbacks = (EmptyFullScreenCallback) adHelper.auxiliary;
                    if (callbacks != null) {
                        adHelper.auxiliary = callbacks;
                    }
                    adHelper.loadAd(false);
                }
                interstitialAd = adHelper;
            }
        }
        
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.add(R.id.FragmentHolder, new IxdeMexFragment());
            // false leaves state loss disallowed, as a plain commit does.
            transaction.commitInternal(false);
        }

    }

    /** The home screen's categories item: a category opens its list. */
    @Override
    public final void showCategories() {
        String[] categories = getResources().getStringArray(R.array.categories);
        // The listener gets the same array so the chosen index maps back to its category.
        new android.app.AlertDialog.Builder(this).setItems(categories, new CategoryChoiceListener(this, categories)).show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.drawer_view, menu);
        // Id 500 is matched by the premium case in onOptionsItemSelected; the title reflects
        // premium status when the menu is built.
        menu.add(NO_FLAG, 500, Menu.NONE, CompatHelper.isPremium(this) ? R.string.manage_subscription : R.string.get_audiobookpal_premium);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Teardown runs only if this instance built a purchaseHelper.
        if (purchaseHelper != null) {
            // billingClient is static on BillingManager, so it is shared beyond this activity
            // instance. It is null if it was never built.
            w2.a_2 client = BillingManager.billingClient;
            if(client != null) {
                client.b();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_settings:
                startActivity(new Intent(this, PrefsActivity.class));
                return true;
            case 500:
                // Premium users are sent to their subscriptions page instead of the purchase
                // dialog.
                if (CompatHelper.isPremium(this)) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                    return true;
                }
                BillingManager presenter = this.purchaseHelper;
                MeasurementClient measurement = ((PurchaseEvents) presenter.listener).analytics.measurementClient;
                measurement.getClass();
                Boolean ready = null;
                // The "premium_show" event is logged before the dialog opens.
                measurement.execute(new LogEventTask(measurement, null, "premium_show", null, false));
                MenuActivity activity = (MenuActivity) presenter.activity;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                View view = LayoutInflater.from(activity).inflate(2131492917, null);
                dialogBuilder.q(view);
                Dialog dialog = dialogBuilder.a();
                // Stored on the presenter so BillingManager code can reach the open dialog.
                presenter.dialog = (AlertDialog) dialog;
                dialog.show();
                w2.a_2 client = BillingManager.billingClient;
                // A new shared client is built here when none exists or E() is false, this time
                // with the presenter as builder.c.
                if (client == null || !client.E()) {
                    MenuActivity clientActivity = (MenuActivity) presenter.activity;
                    M4.b_2 builder = new M4.b_2(clientActivity);
                    builder.c = presenter;
                    builder.b = new a_2();
                    BillingManager.billingClient = builder.a();
                }
                w2.a_2 connectedClient = BillingManager.billingClient;
                // With E() true and at least three products held, for example three, the
                // presenter's ProductDetailsTask is posted to the UI thread and the query branches
                // below are skipped.
                if (connectedClient != null && connectedClient.E() && ((List) presenter.products).size() >= 3) {
                    ProductDetailsTask task = new ProductDetailsTask(presenter, 0);
                    ((MenuActivity) presenter.activity).runOnUiThread(task);
                    return true;
                }
                w2.a_2 currentClient = BillingManager.billingClient;
                if (currentClient != null) {
                    ready = currentClient.E();
                }
                W5.h_2.b(ready);
                // When ready, product details are queried; otherwise the client, if present, gets
                // a BillingConnectionListener for the presenter through e.
                if (ready) {
                    presenter.queryProductDetails(true);
                    return true;
                }
                w2.a_2 pendingClient = BillingManager.billingClient;
                if (pendingClient != null) {
                    pendingClient.e(new BillingConnectionListener(presenter));
                    return true;
                }
                // Every premium path reports the item as handled.
                return true;
            case R.id.nav_rate:
                // If the named store app is installed, its activity is targeted by component; if
                // none of its activities resolves the link, the item is still handled, with no
                // page opened and no fallback.
                Iterator<ApplicationInfo> iterator = getPackageManager().getInstalledApplications(0).iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().packageName.equals("com.huawei.appmarket")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=" + getPackageName()));
                        for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, 0)) {
                            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.huawei.appmarket")) {
                                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                                // Starts the store in its own task, clearing or resetting any
                                // earlier instance of it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                intent.setComponent(componentName);
                                startActivity(intent);
                                return true;
                            }
                        }
                        return true;
                    }
                }
                // The market: scheme needs a store app; with no handler, the web store page is
                // opened instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.nav_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only runs when onCreate built an interstitial helper.
        if (interstitialAd != null) {
            FirebaseRemoteConfig config = this.remoteConfig;
            boolean allow = false;
            // AdState's static counters are read under its class lock, and AdSuppression under its
            // own, so each is read whole.
            synchronized (AdState.class) {
                if (!CompatHelper.isPremium(this) && config.isActivated()) {
                    boolean suppressed;
                    synchronized (AdSuppression.class) {
                        suppressed = AdSuppression.suppressed;
                    }
                    // All limits come from config. With ad_min_engaged_seconds 30, at least 30000
                    // ms of engagement is needed; shownCount must stay below ad_max_per_session; a
                    // negative lastShownTime means none shown yet. Example: last shown at 100000,
                    // now 160000, interval 90 s gives 60000 < 90000, so no ad.
                    if (!suppressed && (AdState.engagedMillis >= config.getLong("ad_min_engaged_seconds") * 1000L && (AdState.shownCount
                            < config.getLong("ad_max_per_session") && (AdState.lastShownTime < 0L
                            || SystemClock.elapsedRealtime() - AdState.lastShownTime >= config.getLong("ad_min_interval_seconds") * 1000L)))) {
                        long gap;
                        try {
                            // A grace period counts from first install: ad_grace_hours 24 means
                            // 86400000 ms must pass.
                            long installTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
                            gap = System.currentTimeMillis() - installTime;
                        } catch (PackageManager.NameNotFoundException e) {
                            // If the package can't be found, the gap is maximal so the grace check
                            // passes.
                            gap = Long.MAX_VALUE;
                        }
                        allow = gap >= config.getLong("ad_grace_hours") * 3600000L;
                    }
                }
            }
            if (allow) {
                AdHelper ad = this.interstitialAd;
                ad.getClass();
                // Skipped when the user was premium as the helper was built.
                if (!ad.hasTintList) {
                    LogHelper.print((InterstitialAd) ad.state);
                    LogHelper.print(Boolean.TRUE);
                    InterstitialAd interstitial = (InterstitialAd) ad.state;
                    // state is null until an ad has loaded, so nothing is shown then.
                    if (interstitial != null) {
                        // The callback is attached before show so the full-screen events reach the
                        // helper; a RemoteException is only logged and the ad is still shown.
                        FullScreenAdCallback callback = new FullScreenAdCallback(ad);
                        InterstitialAdImpl impl = (InterstitialAdImpl) interstitial;
                        try {
                            InterstitialAdManager adManager = impl.adManager;
                            if (adManager != null) {
                                adManager.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(callback));
                            }
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                        ((InterstitialAd) ad.state).show((MenuActivity) ad.view);
                    }
                }
            }
        }
    }

}
