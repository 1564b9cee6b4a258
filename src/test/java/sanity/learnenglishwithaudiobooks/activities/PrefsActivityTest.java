/*
 * Drives the settings screen under Robolectric the way a user reaches it, through the main menu's
 * nav_settings item, and clicks preference rows by their title text. setUp saves one book and
 * turns its reminder on, so each test starts with a stored work id that the reminder tests watch
 * appear and disappear. Lookups walk the view tree by string rather than by id. Consent state
 * lives in a process-wide object, so the privacy test changes it and restores it in finally.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import audiobook.data.AudiobookData;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import reminders.ReminderUtils;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

import testsupport.WebStandIn;

/** Settings: the reminder switch, notification settings, clearing the history, About. */
@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {
    @Rule public WebStandIn web = new WebStandIn();
    private Application app;
    private PrefsActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted so that turning reminders on can schedule work;
        // switchCancelsAndSchedulesReminder later denies it to check the opposite case.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AudiobookData book = new AudiobookData();
        book.setTitle("Emma");
        UserAudiobookData data = new UserAudiobookData();
        data.setAudiobookData(book);
        UserDataStore.save(app, data);
        // Stores reminder state for the book before the screen opens, so every test begins with a
        // non-empty work id.
        ReminderUtils.updateReminderState(app, book, true, false);
        activity = Robolectric.buildActivity(PrefsActivity.class, fromMenu(R.id.nav_settings)).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /** The intent the main menu's item starts. */
    static Intent fromMenu(int itemId) {
        // The menu is set up and its looper idled before the click. An item that starts nothing
        // makes getNextStartedActivity return null.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadowOf(menu).clickMenuItem(itemId);
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches character for
     * character. contentEquals accepts any CharSequence, so styled text also matches. The search
     * gives null when nothing matches, which the tests use as absence.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void click(int titleId) {
        // The title TextView may not take clicks itself, so the loop climbs to the nearest
        // clickable ancestor. A title that is not found leaves view null, and the test stops with
        // a NullPointerException.
        View view = find(activity.findViewById(R.id.prefsMainLayout), activity.getString(titleId));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Idling lets the click's listeners, and the work they post, finish before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    private String workId() {
        // The default keeps the result non-null, so tests can call isEmpty() whether the key was
        // removed or never written.
        return ReminderUtils.getReminderPrefs(app).getString("work_id", "");
    }

    @Test
    public void switchCancelsAndSchedulesReminder() {
        assertFalse(workId().isEmpty());
        // setUp left the switch on, so this first click turns it off and cancels the work.
        click(R.string.pref_book_reminders);
        assertTrue(workId().isEmpty());
        assertTrue(find(activity.getWindow().getDecorView(), activity.getString(R.string.summary_other_freq)) != null);
        click(R.string.pref_book_reminders);
        assertFalse(workId().isEmpty());
        assertTrue(find(activity.getWindow().getDecorView(), activity.getString(R.string.frequency_summary_when_reading)) != null);

        // On again with notifications denied: nothing is scheduled and the summary says they are blocked.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        // The switch is on after the previous step, so these two clicks turn it off and back on
        // while the permission is denied.
        click(R.string.pref_book_reminders);
        click(R.string.pref_book_reminders);
        assertTrue(workId().isEmpty());
        assertTrue(find(activity.getWindow().getDecorView(), activity.getString(R.string.frequency_summary_on_start)) != null);
    }

    @Test
    public void notificationSettingsOpenReminderChannel() {
        click(R.string.pref_notification_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.getAction());
        // The channel id is compared as a literal, so any change to that id breaks this test.
        assertEquals("unfinished_books", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void clearHistoryEmptiesStoreAndReminderStateAfterConfirming() {
        assertFalse(workId().isEmpty());
        click(R.string.pref_clear_history);
        // Before confirming, the single book from setUp is still stored, which shows that the
        // click alone only opens the dialog.
        assertEquals(1, UserDataStore.getUserBooks(app).size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button clears the history. Idling afterwards lets the clearing and the
        // toast run before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(UserDataStore.getUserBooks(app).isEmpty());
        assertFalse(ReminderUtils.getReminderPrefs(app).contains("book"));
        assertTrue(workId().isEmpty());
        assertEquals(app.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyOptionsOpenTheConsentFormWhenConsentIsRequired() {
        // This is the same object the app gets from ConsentComponents, so the flag set here is
        // seen by the screens built below.
        ConsentInformationImpl consent = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(app).consentInformation).value();
        consent.consentRequired = true;
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Running the splash screen for 9 s, longer than the 8 s it waits for a consent
            // answer, lets its consent step finish before the settings screen is rebuilt under the
            // new state.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
            activity = Robolectric.buildActivity(PrefsActivity.class, fromMenu(R.id.nav_settings)).setup().get();
            shadowOf(getMainLooper()).idle();
            // The form may already have been shown during the splash run, so the count is read
            // here and only the increase caused by the click is checked.
            int shown = ConsentFormImpl.shown;
            click(R.string.pref_privacy_options);
            assertEquals(shown + 1, ConsentFormImpl.shown);
        } finally {
            // Reset even when an assertion fails, since the object outlives this test.
            consent.consentRequired = false;
        }
    }

    @Test
    public void aboutShowsVersion() {
        // The whole text must match exactly, so a change to either number breaks this test.
        assertTrue(find(activity.findViewById(R.id.prefsMainLayout), "1.3.0 (57)") != null);
    }
}
