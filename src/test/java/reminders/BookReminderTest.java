/*
 * Tests the reminder for an unfinished book. ReminderUtils.updateReminderState records a use and
 * schedules work whose id is kept under work_id in the reminder preferences. When that work runs,
 * it posts a notification, reschedules itself, or removes work_id. The clock is moved with idleFor
 * on the main looper, and notifications are read from the NotificationManager shadow; because
 * posting happens on a worker thread, the helpers poll with short sleeps. Progress saved through
 * UserDataStore decides the book, its percent and whether it is listened to. A FeedbackActivity
 * taken through setup, pause and stop counts as a visit.
 */
package reminders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;

import app.books.BookUtils;

import audiobook.data.AudiobookData;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.FeedbackActivity;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;
import sanity.learnenglishwithaudiobooks.activities.MenuActivity;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;
import sanity.learnenglishwithaudiobooks.activities.PrefsActivity;
import sanity.learnenglishwithaudiobooks.activities.ResumeBookActivity;

/** The unfinished-book reminder: a recorded use schedules it, and when due it is posted. */
@RunWith(RobolectricTestRunner.class)
// The app's classes are instrumented so that their System.currentTimeMillis() reads Robolectric's
// clock, which idleFor advances together with the work stand-in's delay.
@Config(instrumentedPackages = {"reminders", "sanity.learnenglishwithaudiobooks", "app.consent"})
public class BookReminderTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private NotificationManager notifications;

    @After
    public void restoreZone() {
        // TimeZone.setDefault is JVM-wide, so the original zone is put back to keep it from
        // leaking into later tests.
        TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() {
        // UTC puts the day boundaries and the 09:00 due time on whole hours of the clock, so the
        // hour counts in the tests line up.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        // The permission is granted by default here; one test revokes it to check that nothing is
        // scheduled without it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private AudiobookData savedBook(String title) {
        // Defaults to 40 percent done with listening on, which selects the listen message.
        return savedBook(title, 40, true);
    }

    private AudiobookData savedBook(String title, int percent, boolean listen) {
        AudiobookData book = new AudiobookData();
        book.setTitle(title);
        book.setAuthor("Jane Austen");
        book.setSite("archive");
        UserAudiobookData data = new UserAudiobookData();
        data.setAudiobookData(book);
        data.setPlayAudio(listen);
        data.setCompletePercentage(percent);
        // Saving again for the same title with 100 percent is how a test marks the book finished.
        UserDataStore.save(app, data);
        return book;
    }

    /** Advances the clock; work that falls due runs on a worker thread. */
    private List<Notification> advance(Duration duration) {
        // idleFor moves Robolectric's clock and runs main-looper tasks due in that span. Work
        // falling due is handed to a worker, so the returned list may not yet show its post.
        shadowOf(getMainLooper()).idleFor(duration);
        return shadowOf(notifications).getAllNotifications();
    }

    /** Waits (bounded) for the worker thread to post. */
    private List<Notification> posted() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, and stops as soon as anything is posted.
        for (int i = 0; i < 200 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
        }
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void useSchedulesReminderThatPostsTheBookWhenDue() throws Exception {
        AudiobookData book = savedBook("Emma");
        ReminderUtils.updateReminderState(app, book, true, false);
        // A non-empty work_id shows the reminder was scheduled.
        assertTrue(!ReminderUtils.getReminderPrefs(app).getString("work_id", "").isEmpty());

        // A use at 00:00 on day 1 falls due at 09:00 on day 2, hour 33. Nothing is due at hour 23,
        // and the next 15 hours reach hour 38, past the due time.
        assertTrue(advance(Duration.ofHours(23)).isEmpty());
        advance(Duration.ofHours(15));
        List<Notification> posted = posted();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("unfinished_books", n.getChannelId());
        assertEquals("Continue Emma", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.book_reminder_message_listen), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is posted with no tag under id 902.
        assertEquals(n, shadowOf(notifications).getNotification(null, 902));
    }

    @Test
    public void finishedBookEndsTheReminderWithoutPosting() throws Exception {
        AudiobookData book = savedBook("Emma");
        ReminderUtils.updateReminderState(app, book, true, false);
        // The book is marked complete after scheduling, so the work finds it finished when it
        // falls due.
        savedBook("Emma", 100, true);

        // Hour 38 passes the due time, and the loop then waits for the worker to remove work_id.
        advance(Duration.ofHours(38));
        for (int i = 0; i < 200 && ReminderUtils.getReminderPrefs(app).contains("work_id"); i++) {
            Thread.sleep(50);
        }
        assertFalse(ReminderUtils.getReminderPrefs(app).contains("work_id"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void visitInBetweenMovesTheReminderOfAReadBook() throws Exception {
        ReminderUtils.updateReminderState(app, savedBook("Emma", 40, false), true, false);
        // Used at 00:00 on day 1: due at 09:00 on day 2. A visit at 06:00 on day 2 moves it to day 3.
        assertTrue(advance(Duration.ofHours(30)).isEmpty());
        // This visit at hour 30, 06:00 on day 2, comes before the 09:00 due time.
        Robolectric.buildActivity(FeedbackActivity.class).setup().pause().stop();

        // At hour 40 the old due time has passed with nothing posted. Twenty more hours reach hour
        // 60, past the new due time at hour 57.
        assertTrue(advance(Duration.ofHours(10)).isEmpty());
        advance(Duration.ofHours(20));
        assertEquals(1, posted().size());
        // With listening off, the read message is used.
        assertEquals(app.getString(R.string.book_reminder_message_read),
                posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void reminderPutOffByDailyVisitsForAWeekStopsAsStale() throws Exception {
        ReminderUtils.updateReminderState(app, savedBook("Emma"), true, false);
        // Used at 00:00 on day 1; visits at 06:00 on days 2-7 put it off to 09:00 on day 8, over a week after the use.
        advance(Duration.ofHours(6));
        for (int day = 2; day <= 7; day++) {
            assertTrue(advance(Duration.ofHours(24)).isEmpty());
            Robolectric.buildActivity(FeedbackActivity.class).setup().pause().stop();
        }
        // Hour 176 is one short of 09:00 on day 8, hour 177, so work_id is still set. Two more
        // hours pass it, and the worker drops work_id without posting, since the use is more than
        // 168 hours old.
        assertTrue(advance(Duration.ofHours(26)).isEmpty());
        assertTrue(ReminderUtils.getReminderPrefs(app).contains("work_id"));
        advance(Duration.ofHours(2));
        for (int i = 0; i < 200 && ReminderUtils.getReminderPrefs(app).contains("work_id"); i++) {
            Thread.sleep(50);
        }
        assertFalse(ReminderUtils.getReminderPrefs(app).contains("work_id"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void continueActionOpensTheBookThroughResumeBookActivity() throws Exception {
        ReminderUtils.updateReminderState(app, savedBook("Emma"), true, false);
        advance(Duration.ofHours(38));
        Notification n = posted().get(0);
        // The notification body and its first action share one PendingIntent.
        assertEquals(n.contentIntent, n.actions[0].actionIntent);
        // The saved intents form the stack the PendingIntent starts: MenuActivity at index 0, and
        // at index 1 the intent fed to ResumeBookActivity below.
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MenuActivity.class.getName(), intents[0].getComponent().getClassName());
        // The second action's stack has PrefsActivity at index 1.
        Intent settings = shadowOf(n.actions[1].actionIntent).getSavedIntents()[1];
        assertEquals(PrefsActivity.class.getName(), settings.getComponent().getClassName());

        ActivityController<ResumeBookActivity> controller = Robolectric.buildActivity(ResumeBookActivity.class, intents[1]).setup();
        ResumeBookActivity resume = controller.get();
        Intent opened = shadowOf(resume).getNextStartedActivity();
        // The started intent is read before the controller is torn down.
        controller.pause().stop().destroy();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Emma", ((AudiobookData) opened.getSerializableExtra("AUDIOBOOK_DATA_EXTRA")).getTitle());
        assertTrue(resume.isFinishing());
        // Resuming the book clears the posted reminder.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    // Starts ResumeBookActivity with only a book key and returns the class it starts next. The
    // controller is destroyed so no instance lingers between calls.
    private String routed(String key) {
        Intent intent = new Intent(app, ResumeBookActivity.class).putExtra("reminder_book_key", key);
        ActivityController<ResumeBookActivity> controller = Robolectric.buildActivity(ResumeBookActivity.class, intent).setup();
        String opened = shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName();
        controller.pause().stop().destroy();
        return opened;
    }

    @Test
    public void resumeOpensBookScreenForTextWithoutEpubAndMenuForUnknownBook() {
        AudiobookData book = new AudiobookData();
        book.setTitle("Emma");
        book.setSourceText("https://www.gutenberg.org/ebooks/158");
        UserAudiobookData data = new UserAudiobookData();
        data.setAudiobookData(book);
        data.setShowTextChecked(true);
        // The record has show-text on and audio not set, so resuming goes to BookActivity rather
        // than the player.
        UserDataStore.save(app, data);

        assertEquals(BookActivity.class.getName(), routed(BookUtils.bookKey(book)));
        // A key with no saved record falls back to MenuActivity.
        assertEquals(MenuActivity.class.getName(), routed("gone"));
    }

    @Test
    public void grantingTheNotificationPermissionSchedulesTheReminder() {
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        ReminderUtils.updateReminderState(app, savedBook("Emma"), true, false);
        // Without the permission, no work is scheduled.
        assertFalse(ReminderUtils.getReminderPrefs(app).contains("work_id"));

        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // The shadow captures the request; the test then grants the permission and delivers the
        // result by hand, as the system would.
        controller.get().requestReminderPermission(true);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // A granted result schedules the reminder for the book used earlier.
        assertTrue(ReminderUtils.getReminderPrefs(app).contains("work_id"));
        controller.pause().stop().destroy();
    }

    @Test
    public void dueReminderWaitsWhileAScreenIsOpen() throws Exception {
        ReminderUtils.updateReminderState(app, savedBook("Emma"), true, false);
        // FeedbackActivity is left resumed, so a screen is open when the reminder falls due.
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        String scheduled = ReminderUtils.getReminderPrefs(app).getString("work_id", "");

        advance(Duration.ofHours(38));
        // Waits until the worker replaces the stored work_id with another.
        for (int i = 0; i < 200 && scheduled.equals(ReminderUtils.getReminderPrefs(app).getString("work_id", "")); i++) {
            Thread.sleep(50);
        }
        String next = ReminderUtils.getReminderPrefs(app).getString("work_id", "");
        // A new non-empty id with nothing posted shows that the due work rescheduled itself
        // instead of posting.
        assertFalse(next.isEmpty() || next.equals(scheduled));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        controller.pause().stop().destroy();
    }
}
