/*
 * Drives URLPlayerService through a Robolectric ServiceController using the same action intents
 * the app sends. The book is resolved from the catalogue that WebStandIn serves. start creates the
 * service and waits for playback, send replays startCommand with a new intent, and settle waits
 * for the player to leave state 2 and runs the posts that follow. Moving the main looper's clock
 * with idleFor advances the player and the service's broadcasts. The tests check the player, the
 * last GUI_UPDATE_ACTION broadcast, the foreground notification, the reminder prefs and the saved
 * history.
 */
package sanity.learnenglishwithaudiobooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import reminders.ReminderUtils;

import app.books.BookUtils;
import app.catalogue.CatalogueClient;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import testsupport.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class URLPlayerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null when a test fails before start, and tearDown then skips destroy.
     */
    private ServiceController<URLPlayerService> controller;
    private URLPlayerService service;

    @Rule
    public final WebStandIn web = new WebStandIn();

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The Time Machine from the web stand-in: two sections of 20 s each. */
    public static AudiobookData twoSections(android.content.Context context) throws Exception {
        CatalogueClient client = new CatalogueClient(new java.io.File(context.getCacheDir(), "catalog"));
        return client.resolveBook(client.searchArchive(null, 1, "time machine", false).items.get(0));
    }

    /** Starts the service with a book as the player screen does and waits until it plays. */
    private void start(AudiobookData book, int section, int timeMs) throws InterruptedException {
        // These are the extras the service reads for a fresh start: the book, the section index,
        // the position in ms and the text flag.
        Intent intent = new Intent(app, URLPlayerService.class).putExtra("AUDIOBOOK_DATA_EXTRA", book)
                .putExtra("SECTION_NUM_EXTRA", section).putExtra("TIME_NUM_EXTRA", timeMs).putExtra("TEXT_EXTRA", false);
        // The first command uses startId 1, and later commands use 2, 3 or 4.
        controller = Robolectric.buildService(URLPlayerService.class, intent).create().startCommand(0, 1);
        service = controller.get();
        settle();
    }

    /** Lets the engine's background fetch finish and its posts run. */
    private void settle() throws InterruptedException {
        // Waits up to 500 × 10 ms, about 5 s of real time, while the state stays 2. The last idle
        // runs posts queued when the state changed.
        for (int i = 0; i < 500 && service.player.getPlaybackState() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only Integer and Float values become extras. A null value sends the bare action, and the key
     * is then ignored.
     */
    private void send(String action, String key, Object value) throws InterruptedException {
        Intent intent = new Intent(action).setClass(app, URLPlayerService.class);
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        }
        // Every command sent here uses startId 2.
        controller.withIntent(intent).startCommand(0, 2);
        settle();
    }

    /**
     * Scans from the newest broadcast backwards and returns null when the action was never sent.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /**
     * Moves the looper clock forward without real waiting, and the player's position follows it.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsSeeksSkipsAndMovesOnWithTheClock() throws Exception {
        AudiobookData book = twoSections(app);
        start(book, 0, 0);
        assertTrue(service.player.isPlaying());
        assertEquals(20000L, service.player.getDuration());
        // After 4000 ms of clock the player is at exactly 4000 ms. The last broadcast may be a
        // little older, so only more than 3000 ms is required of it.
        idleFor(4000);
        Intent update = lastBroadcast("GUI_UPDATE_ACTION");
        assertEquals(4000L, service.player.getCurrentPosition());
        assertTrue(update.getIntExtra("ACTUAL_TIME_VALUE_EXTRA", -1) > 3000);
        assertEquals(20000, update.getIntExtra("TOTAL_TIME_VALUE_EXTRA", -1));
        assertTrue(update.getBooleanExtra("IS_PLAYING_EXTRA", false));
        // Under a minute into the first section is no use worth a reminder yet.
        assertEquals("", ReminderUtils.getReminderPrefs(app).getString("book", ""));

        // The notification: playback channel, section title, author, three media buttons.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("audiobook_playback", notification.getChannelId());
        assertEquals("The Time Traveller", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("H. G. Wells", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification carries three action buttons.
        assertEquals(3, notification.actions.length);
        assertEquals("Audiobook playback", app.getSystemService(NotificationManager.class)
                .getNotificationChannel("audiobook_playback").getName().toString());

        // Seeks: -15 s at 4 s stops at 0; the bar's seek; +15 s; -15 s.
        send("MINUS_TIME_ACTION", null, null);
        assertEquals(0L, service.player.getCurrentPosition());
        send("SET_TIME_ACTION", "TIME_NUM_EXTRA", 3000);
        assertEquals(3000L, service.player.getCurrentPosition());
        send("PLUS_TIME_ACTION", null, null);
        // 3000 + 15000 = 18000 ms.
        assertEquals(18000L, service.player.getCurrentPosition());
        send("MINUS_TIME_ACTION", null, null);
        // 18000 − 15000 gives back 3000 ms.
        assertEquals(3000L, service.player.getCurrentPosition());

        // At 2x, 4 s of the clock play 8 s; the 9 s left then take 4.5 s and the next section starts.
        send("sanity.audio.SPEED", "speed", 2.0F);
        idleFor(4000);
        // 3000 + 4000 × 2 = 11000 ms.
        assertEquals(11000L, service.player.getCurrentPosition());
        assertEquals(2.0F, lastBroadcast("GUI_UPDATE_ACTION").getFloatExtra("speed", 0F), 0F);
        // 20000 − 11000 = 9000 ms left takes 4500 ms at 2x, so 5000 ms crosses into section 1.
        // settle then waits for that section to load.
        idleFor(5000);
        settle();
        assertEquals(1, service.player.getCurrentMediaItemIndex());
        assertEquals(1, lastBroadcast("GUI_UPDATE_ACTION").getIntExtra("SECTION_NUM_EXTRA", -1));
        assertTrue(service.player.isPlaying());
        // Playing the second section records the book's use for the reminder.
        assertEquals(BookUtils.bookKey(book), ReminderUtils.getReminderPrefs(app).getString("book", ""));
        assertTrue(ReminderUtils.getReminderPrefs(app).getLong("last_use", 0) > 0);

        // Progress: section 2 of 2 at a quarter is (1 + 0.25) * 100 / 2 = 62 %.
        send("SET_TIME_ACTION", "TIME_NUM_EXTRA", 5000);
        send("PAUSE_ACTION", null, null);
        // An empty task queued behind the save and awaited for up to 5 s lets the save finish
        // before the history is read.
        service.saveExecutor.submit(() -> { }).get(5, java.util.concurrent.TimeUnit.SECONDS);
        UserAudiobookData saved = UserDataStore.loadUserAudiobooks(app).get(0);
        assertEquals(1, saved.getSectionNum());
        assertEquals(5000, saved.getTime());
        // 62.5 is stored as 62, with the fraction dropped.
        assertEquals(62, saved.getCompletePercentage());
        assertFalse(lastBroadcast("GUI_UPDATE_ACTION").getBooleanExtra("IS_PLAYING_EXTRA", true));

        // Previous past 3 s restarts the section, within 3 s goes back one; a chosen section starts at 0.
        send("PREVOUS_ACTION", null, null);
        // 5000 ms is past 3 s, so the section stays at index 1 and restarts.
        assertEquals(1, service.player.getCurrentMediaItemIndex());
        assertEquals(0L, service.player.getCurrentPosition());
        // Now at 0 ms, which is within 3 s, so the player moves back to section 0.
        send("PREVOUS_ACTION", null, null);
        assertEquals(0, service.player.getCurrentMediaItemIndex());
        // Seeking to 7000 ms first shows that choosing a section does not carry the old position
        // over.
        send("SET_TIME_ACTION", "TIME_NUM_EXTRA", 7000);
        controller.withIntent(new Intent("SECTION_CHOSEN_ACTION").setClass(app, URLPlayerService.class)
                .putExtra("AUDIOBOOK_DATA_EXTRA", book).putExtra("SECTION_NUM_EXTRA", 1)).startCommand(0, 3);
        settle();
        assertEquals(1, service.player.getCurrentMediaItemIndex());
        assertEquals(0L, service.player.getCurrentPosition());
        assertEquals(1, lastBroadcast("GUI_UPDATE_ACTION").getIntExtra("SECTION_NUM_EXTRA", -1));

        // Delete saves (2 s at 2x is 4 s in), pauses and stops the service.
        send("PLAY_ACTION", null, null);
        // The 2x speed still holds, so 2000 ms of clock plays 4000 ms, the value saved on delete.
        idleFor(2000);
        send("DELETE_ACTION", null, null);
        assertFalse(service.player.getPlayWhenReady());
        // Shows the service called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.saveExecutor.submit(() -> { }).get(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(4000, UserDataStore.loadUserAudiobooks(app).get(0).getTime());
    }

    @Test
    public void sleepTimerAndHeadsetUnplugPause() throws Exception {
        start(twoSections(app), 0, 0);
        // Sets a 5-minute sleep timer through the service's action.
        send("sanity.audio.SLEEP", "sleep_minutes", 5);
        assertEquals(5, lastBroadcast("GUI_UPDATE_ACTION").getIntExtra("sleep_minutes", -1));
        // One second before the end, the timer reports 1 minute left and play goes on.
        idleFor(5 * 60000 - 1000);
        assertTrue(service.player.getPlayWhenReady());
        assertEquals(1, lastBroadcast("GUI_UPDATE_ACTION").getIntExtra("sleep_minutes", -1));
        // The last second runs out, so the player stops wanting to play and 0 minutes is
        // broadcast.
        idleFor(1000);
        assertFalse(service.player.getPlayWhenReady());
        assertEquals(0, lastBroadcast("GUI_UPDATE_ACTION").getIntExtra("sleep_minutes", -1));

        send("PLAY_ACTION", null, null);
        assertTrue(service.player.isPlaying());
        // The notification's middle button is a media button (pause while playing) routed by the session.
        Intent mediaButton = shadowOf(shadowOf(service).getLastForegroundNotification().actions[1].actionIntent).getSavedIntent();
        controller.withIntent(mediaButton).startCommand(0, 3);
        settle();
        assertFalse(service.player.isPlaying());
        send("PLAY_ACTION", null, null);
        // Plugging the headset in and then out starts the service with PAUSE_ACTION. Robolectric
        // only records that start, so the test delivers the intent itself.
        app.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", 1));
        app.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals("PAUSE_ACTION", pause.getAction());
        controller.withIntent(pause).startCommand(0, 4);
        settle();
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void badAudioUrlGivesError() throws Exception {
        AudiobookData book = twoSections(app);
        book.getSections().get(0).setAudioUrl("https://archive.org/download/timemachine_0807/missing.mp3");
        start(book, 0, 0);
        assertNotNull(lastBroadcast("ERROR_ACTION"));
        assertFalse(service.player.isPlaying());
    }
}
