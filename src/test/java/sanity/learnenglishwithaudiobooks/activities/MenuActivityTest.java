/*
 * Exercises MenuActivity through static state that the tests set directly: the owned purchases and
 * queued buys on BillingClient, PremiumStore's flag, FirebaseRemoteConfig.fetched,
 * FullScreenAd.shown and AdState's counters. reset sets all of this before every test and
 * leaveClean clears it afterwards. A test primes that state, opens the screen with open, clicks
 * toolbar items by id (item 500 is the one premiumItemTitle reads), and checks the started intent,
 * the premium flag or the ad counters. The controller field always holds the last screen opened,
 * so lifecycle calls act on it.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import ads.AdState;

import app.premium.BillingManager;
import app.premium.PremiumStore;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import interstitial.FullScreenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import purchase.BillingClient;
import purchase.Purchase;

import sanity.learnenglishwithaudiobooks.R;

import testsupport.WebStandIn;

/** The main screen: its menu, the premium purchase, the purchase check at start and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Rule
    public WebStandIn web = new WebStandIn();

    private ActivityController<MenuActivity> controller;

    @Before
    public void reset() {
        ((ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(RuntimeEnvironment.getApplication()).consentInformation).value()).status = 1;
        BillingClient.owned.clear();
        BillingClient.buys.clear();
        // Clearing the cached billing client makes each screen connect afresh and see this test's
        // owned and buys lists.
        BillingManager.billingClient = null;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.fetched.clear();
        // The ad counters start from the same values in every test; the interstitial tests set
        // engagedMillis and shownCount on top of them.
        FullScreenAd.shown = 0;
        AdState.engagedMillis = 0;
        AdState.shownCount = 0;
        AdState.lastShownTime = -1;
    }

    /** The billing, consent, remote-config and ad stand-ins are process-wide: later test classes start unpaid. */
    @After
    public void leaveClean() {
        // reset clears the shared lists and counters; the consent status then gets its own value,
        // different from the 1 that reset sets.
        reset();
        ((ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(RuntimeEnvironment.getApplication()).consentInformation).value()).status = 0;
    }

    private MenuActivity open() {
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        // Idling runs the work posted during start, such as the purchase check, before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static CharSequence premiumItemTitle(MenuActivity menu) {
        return ((android.widget.Toolbar) menu.findViewById(R.id.menu_toolbar)).getMenu().findItem(500).getTitle();
    }

    private String started(MenuActivity menu, int itemId) {
        shadowOf(menu).clickMenuItem(itemId);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Explicit intents yield the class name; the rate links have no component, so their data
        // URI is returned. getNextStartedActivity removes the intent, so each call sees the next
        // start only.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        MenuActivity menu = open();

        assertEquals(PrefsActivity.class.getName(), started(menu, R.id.nav_settings));
        assertEquals(FeedbackActivity.class.getName(), started(menu, R.id.nav_feedback));
        assertEquals("market://details?id=sanity.learnenglishwithaudiobooks", started(menu, R.id.nav_rate));

        // With no app for market:// links, rate falls back to the store's web page.
        shadowOf(menu.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browse");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals("https://play.google.com/store/apps/details?id=sanity.learnenglishwithaudiobooks", started(menu, R.id.nav_rate));

        // With AppGallery installed, rate opens its details page instead.
        ComponentName appGallery = new ComponentName("com.huawei.appmarket", "com.huawei.appmarket.Details");
        // Once an activity answering appmarket links exists, the rate item targets it explicitly
        // with that component.
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(appGallery);
        IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
        details.addDataScheme("appmarket");
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(appGallery, details);
        shadowOf(menu).clickMenuItem(R.id.nav_rate);
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals("appmarket://details?id=sanity.learnenglishwithaudiobooks", rate.getDataString());
        assertEquals(appGallery, rate.getComponent());
    }

    @Test
    public void lifetimePurchaseFromTheDialogMakesThePremiumUser() {
        // Queues the lifetime product so that clicking its price completes a purchase.
        BillingClient.buys.add("remove_ads_lifetime");
        MenuActivity menu = open();
        assertEquals(menu.getString(R.string.get_audiobookpal_premium), premiumItemTitle(menu));

        shadowOf(menu).clickMenuItem(500);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The yearly line shows the monthly equivalent, 19.99 / 12 = 1.666, which rounds to 1.67;
        // the monthly plan shows its own price.
        assertEquals("2.99 USD\n2.99 / month", ((TextView) dialog.findViewById(R.id.month_price)).getText().toString());
        assertEquals("19.99 USD\n1.67 / month", ((TextView) dialog.findViewById(R.id.year_price)).getText().toString());
        assertEquals("39.99 USD\nPay only once", ((TextView) dialog.findViewById(R.id.one_time_price)).getText().toString());
        // Opening the dialog logs "premium_show" to analytics.
        assertTrue(FirebaseAnalytics.getInstance(menu).measurementClient.events.contains("premium_show"));

        dialog.findViewById(R.id.one_time_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase is saved as premium and acknowledged. The menu item then switches to
        // managing the subscription.
        assertTrue(PremiumStore.isPremium(menu));
        assertTrue(BillingClient.owned.get(0).acknowledged);
        // Reading controller.get() instead of menu still works if the purchase rebuilds the
        // screen.
        MenuActivity recreated = controller.get();
        assertEquals(menu.getString(R.string.manage_subscription), premiumItemTitle(recreated));
    }

    @Test
    public void yearlySubscriptionFromTheDialogMakesThePremiumUser() {
        BillingClient.buys.add("remove_ads_12m");
        MenuActivity menu = open();
        shadowOf(menu).clickMenuItem(500);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.getLatestDialog().findViewById(R.id.year_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PremiumStore.isPremium(menu));
        assertEquals("subs", BillingClient.owned.get(0).productType);
        assertTrue(BillingClient.owned.get(0).acknowledged);
    }

    @Test
    public void premiumItemOpensTheSubscriptionsPageForASubscriber() {
        // Owned and saved agree, so the start check keeps premium, and the item opens the
        // subscriptions page instead of the dialog.
        BillingClient.owned.add(new Purchase("remove_ads_1m", "subs", "owned-token"));
        PremiumStore.savePremium(RuntimeEnvironment.getApplication(), true);
        MenuActivity menu = open();

        assertEquals(menu.getString(R.string.manage_subscription), premiumItemTitle(menu));
        assertEquals("https://play.google.com/store/account/subscriptions", started(menu, 500));
        assertTrue(PremiumStore.isPremium(menu));
    }

    @Test
    public void startCheckRevokesPremiumWhenNothingIsOwned() {
        // The flag says premium but nothing is owned, so the purchase check run by open() clears
        // it.
        PremiumStore.savePremium(RuntimeEnvironment.getApplication(), true);

        open();

        assertFalse(PremiumStore.isPremium(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void interstitialShowsOnResumeWhenTheGatesPass() {
        // The engagement gate is primed before opening; the resume after pause is what triggers
        // the ad check.
        AdState.engagedMillis = 60_000;
        open();

        controller.pause().resume();

        // One ad shown increments the session count and resets engagement to zero.
        assertEquals(1, FullScreenAd.shown);
        assertEquals(1, AdState.shownCount);
        assertEquals(0, AdState.engagedMillis);
    }

    @Test
    public void noInterstitialForAPremiumUserTheStrategyNoneOrAFullSession() {
        // No ad shows in any run, so engagedMillis stays at 60_000 throughout. Each run is blocked
        // only by its own gate: premium, then the "none" strategy, then the session count. Each
        // screen is destroyed before the next one opens.
        AdState.engagedMillis = 60_000;
        BillingClient.owned.add(new Purchase("remove_ads_12m", "subs", "owned-token"));
        PremiumStore.savePremium(RuntimeEnvironment.getApplication(), true);
        open();
        controller.pause().resume();
        controller.pause().stop().destroy();

        PremiumStore.savePremium(RuntimeEnvironment.getApplication(), false);
        BillingClient.owned.clear();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.fetched.put("interstitial_strategy", "none");
        open();
        controller.pause().resume();
        controller.pause().stop().destroy();

        // The session already had ad_max_per_session (3) ads.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.fetched.clear();
        AdState.shownCount = 3;
        open();
        controller.pause().resume();

        assertEquals(0, FullScreenAd.shown);
    }
}
