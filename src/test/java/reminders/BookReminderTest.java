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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import audiobook.data.AudiobookData;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

/** The unfinished-book reminder: a recorded use schedules it, and when due it is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"reminders", "sanity.learnenglishwithaudiobooks", "app.consent"})
public class BookReminderTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private AudiobookData savedBook(String title) {
        return savedBook(title, 40);
    }

    private AudiobookData savedBook(String title, int percent) {
        AudiobookData book = new AudiobookData();
        book.setTitle(title);
        book.setAuthor("Jane Austen");
        book.setSite("archive");
        UserAudiobookData data = new UserAudiobookData();
        data.setAudiobookData(book);
        data.setPlayAudio(true);
        data.setCompletePercentage(percent);
        UserDataStore.save(app, data);
        return book;
    }

    /** Advances the clock, then waits (bounded) for the worker thread it started. */
    private List<Notification> advance(Duration duration) throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(duration);
        for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
        }
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void useSchedulesReminderThatPostsTheBookWhenDue() throws Exception {
        AudiobookData book = savedBook("Emma");
        ReminderUtils.updateReminderState(app, book, true, false);
        assertTrue(!ReminderUtils.getReminderPrefs(app).getString("work_id", "").isEmpty());

        assertTrue(advance(Duration.ofHours(23)).isEmpty());
        List<Notification> posted = advance(Duration.ofHours(15));
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("unfinished_books", n.getChannelId());
        assertEquals("Continue Emma", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(n, shadowOf(notifications).getNotification(null, 902));
    }

    @Test
    public void finishedBookEndsTheReminderWithoutPosting() throws Exception {
        AudiobookData book = savedBook("Emma");
        ReminderUtils.updateReminderState(app, book, true, false);
        savedBook("Emma", 100);

        assertTrue(advance(Duration.ofHours(38)).isEmpty());
        for (int i = 0; i < 50 && ReminderUtils.getReminderPrefs(app).contains("work_id"); i++) {
            Thread.sleep(20);
        }
        assertFalse(ReminderUtils.getReminderPrefs(app).contains("work_id"));
    }
}
