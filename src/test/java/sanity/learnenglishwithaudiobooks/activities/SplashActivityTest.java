/*
 * Checks that the launcher screen starts MenuActivity exactly once and finishes, whichever way its
 * consent step ends: a form is shown, no answer arrives in time, or the update fails. Each test
 * sets flags on the shared consent object, launches the screen, and waits for the consent
 * executor. It then advances the main looper's simulated clock well past the 8 s limit to catch
 * any second start.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.BackgroundExecutor;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen moves on to the menu once: after the consent step, or after 8 s without an answer. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ConsentInformationImpl consent;

    /** The consent stand-in is process-wide: later test classes find it as new. */
    @Before
    @After
    public void resetConsent() {
        // The object is fetched again each time from the app's ConsentComponents. Every field the
        // tests change is put back to its starting value, including the static form count.
        consent = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(RuntimeEnvironment.getApplication()).consentInformation).value();
        consent.status = 0;
        consent.consentRequired = false;
        consent.updateFails = false;
        consent.answerDelayMillis = 0;
        ConsentFormImpl.shown = 0;
    }

    private SplashActivity launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The consent update runs on the consent executor: wait until it has answered.
        CountDownLatch drained = new CountDownLatch(1);
        ((BackgroundExecutor) ConsentComponents.get(controller.get()).backgroundExecutor).execute(drained::countDown);
        // The 5 s bound is real time, unlike the looper's simulated clock, and it turns a stuck
        // executor into a failed assertion.
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        return controller.get();
    }

    private static void assertStartedOnlyMenu(SplashActivity splash) {
        // getNextStartedActivity removes what it returns, so the second call below can only find a
        // start made after the menu, and there must be none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentFormDismissedOpensTheMenuOnce() throws Exception {
        consent.consentRequired = true;
        SplashActivity splash = launch();

        shadowOf(Looper.getMainLooper()).idle();
        // 10 s of simulated time passes the 8 s timeout, so a timer left running would start the
        // menu a second time here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(1, ConsentFormImpl.shown);
        assertTrue(consent.canRequestAds());
        assertStartedOnlyMenu(splash);
    }

    @Test
    public void withoutAConsentAnswerTheTimeoutOpensTheMenuOnce() throws Exception {
        // 20 s is longer than the 8 s limit, so the timeout, not the answer, must open the menu.
        consent.answerDelayMillis = 20_000;
        SplashActivity splash = launch();

        // 7.9 s is just short of the 8 s limit, so nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7_900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 30 s more covers both the timeout and the late answer at 20 s, and the menu must still
        // have started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertStartedOnlyMenu(splash);
    }

    @Test
    public void failedConsentUpdateOpensTheMenuOnce() throws Exception {
        consent.updateFails = true;
        SplashActivity splash = launch();

        // A failed update opens the menu on the first idle, without waiting for the timeout. The
        // following 10 s must not add a second start.
        shadowOf(Looper.getMainLooper()).idle();
        assertStartedOnlyMenu(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
