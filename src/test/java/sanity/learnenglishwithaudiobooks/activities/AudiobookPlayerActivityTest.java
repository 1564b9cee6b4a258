/*
 * Builds AudiobookPlayerActivity with the two-section book and hands each service intent the
 * screen starts to the service that PlayerServiceHost runs. It checks that the section title, the
 * time and the total time follow the service's broadcasts. It also checks that clicks and seek bar
 * drags reach the player. A second test gives the screen a book without sections and sends it the
 * action broadcasts, after which it reports it is not playing.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.URLPlayerServiceTest;
import testsupport.PlayerServiceHost;
import testsupport.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class AudiobookPlayerActivityTest {
    @Rule
    public final WebStandIn web = new WebStandIn();
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final PlayerServiceHost service = new PlayerServiceHost();

    /** Hands an intent the screen started to the service and lets the engine's fetch finish. */
    private void deliver(Intent intent) throws InterruptedException {
        // Each intent gets up to 4 s for the engine's fetch and the posts that follow.
        service.deliver(intent, Duration.ofSeconds(4));
    }

    /** The position the service last broadcast, as the screen shows it (mm:ss). */
    private String lastTime() {
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Reads the newest broadcast of any action. A missing extra gives −1000 ms, or −1 s, which
        // fails the check below. For example, 65000 ms is shown as "01:05".
        int seconds = sent.get(sent.size() - 1).getIntExtra("ACTUAL_TIME_VALUE_EXTRA", -1000) / 1000;
        assertTrue(seconds >= 3);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Test
    public void startsPlaybackFollowsTheServiceAndSendsButtons() throws Exception {
        AudiobookPlayerActivity activity = Robolectric.buildActivity(AudiobookPlayerActivity.class,
                new Intent(app, AudiobookPlayerActivity.class)
                        .putExtra("AUDIOBOOK_DATA_EXTRA", URLPlayerServiceTest.twoSections(app))).setup().get();
        // The first service start carries the book, and its two sections arrive intact.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(2, ((audiobook.data.AudiobookData) start.getSerializableExtra("AUDIOBOOK_DATA_EXTRA")).getSections().size());
        deliver(start);
        assertTrue(service.get().player.isPlaying());
        assertEquals("The Time Traveller", ((TextView) activity.findViewById(R.id.sectionTextView)).getText().toString());
        assertEquals(lastTime(), ((TextView) activity.findViewById(R.id.timeTextView)).getText().toString());
        // 20 s of total time is shown as "00:20".
        assertEquals("00:20", ((TextView) activity.findViewById(R.id.totalTimeTextView)).getText().toString());

        activity.findViewById(R.id.nextButton).performClick();
        // The screen does not act on the player itself: each button starts the service with an
        // action, which the test then delivers.
        Intent next = shadowOf(app).getNextStartedService();
        assertEquals("NEXT_ACTION", next.getAction());
        deliver(next);
        assertEquals(1, service.get().player.getCurrentMediaItemIndex());
        assertEquals("The Machine", ((TextView) activity.findViewById(R.id.sectionTextView)).getText().toString());
        assertEquals(lastTime(), ((TextView) activity.findViewById(R.id.timeTextView)).getText().toString());

        // Pause; the bar seeks (s); +15 s, -15 s; previous within 3 s goes back a section; play.
        activity.findViewById(R.id.playButton).performClick();
        deliver(shadowOf(app).getNextStartedService());
        assertFalse(service.get().player.isPlaying());
        SeekBar bar = activity.findViewById(R.id.progressBar);
        // The touch start and stop calls frame setProgress as a user drag does, and the seek is
        // sent when the touch stops. Progress is in seconds, so 3 becomes 3000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(3);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        deliver(shadowOf(app).getNextStartedService());
        assertEquals(3000L, service.get().player.getCurrentPosition());
        activity.findViewById(R.id.plusButton).performClick();
        deliver(shadowOf(app).getNextStartedService());
        // 3000 + 15000 = 18000 ms.
        assertEquals(18000L, service.get().player.getCurrentPosition());
        activity.findViewById(R.id.minusButton).performClick();
        deliver(shadowOf(app).getNextStartedService());
        assertEquals(3000L, service.get().player.getCurrentPosition());
        // At 3000 ms, which counts as within 3 s, previous moves back to section 0.
        activity.findViewById(R.id.previousButton).performClick();
        deliver(shadowOf(app).getNextStartedService());
        assertEquals(0, service.get().player.getCurrentMediaItemIndex());
        assertEquals("The Time Traveller", ((TextView) activity.findViewById(R.id.sectionTextView)).getText().toString());
        // The play button toggles play and pause, so this click resumes playback.
        activity.findViewById(R.id.playButton).performClick();
        deliver(shadowOf(app).getNextStartedService());
        assertTrue(service.get().player.isPlaying());
    }

    @Test
    public void aScreenWithoutSectionsTakesTheActionBroadcasts() throws Exception {
        audiobook.data.AudiobookData book = URLPlayerServiceTest.twoSections(app);
        // A book with no sections at all.
        book.setSections(null);
        AudiobookPlayerActivity activity = Robolectric.buildActivity(AudiobookPlayerActivity.class,
                new Intent(app, AudiobookPlayerActivity.class).putExtra("AUDIOBOOK_DATA_EXTRA", book)).setup().get();
        for (String action : new String[] {"PLAY_ACTION", "PAUSE_ACTION", "NEXT_ACTION", "PREVOUS_ACTION"}) {
            // Each broadcast is limited to the app's own package, and the looper runs after each
            // one so the screen's receivers handle it in order.
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertFalse(activity.playing);
    }
}
