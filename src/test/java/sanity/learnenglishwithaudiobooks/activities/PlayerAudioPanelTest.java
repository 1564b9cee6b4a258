/*
 * Checks, under Robolectric, that the player screen's buttons, list dialogs and seek bar reach
 * URLPlayerService and that the screen's labels follow the service's state. The screen's
 * startService calls are only recorded, so each action is followed by deliver(). deliver() passes
 * the oldest recorded intent to the single service kept by PlayerServiceHost and runs the main
 * looper. The web rule serves the two-section book that URLPlayerServiceTest.twoSections
 * describes. The second test delivers nothing, so it checks only what a new intent sets on the
 * screen itself.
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

import app.consent.BasePlayerActivity;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.URLPlayerServiceTest;
import testsupport.PlayerServiceHost;
import testsupport.WebStandIn;

import static testsupport.Dialogs.pick;

/** The player screen's audio panel (BasePlayerActivity) driving URLPlayerService. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAudioPanelTest {
    @Rule
    public final WebStandIn web = new WebStandIn();
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final PlayerServiceHost service = new PlayerServiceHost();

    /** Hands the intent the screen last started to the service, lets the engine load, then 2 s play. */
    private void deliver() throws InterruptedException {
        // getNextStartedService takes recorded intents oldest first, so deliver must follow each
        // action that starts the service; otherwise a later call hands the service an older
        // command.
        service.deliver(shadowOf(app).getNextStartedService(), Duration.ofSeconds(2));
    }

    /** The two-section book from the web stand-in, without text. */
    private Intent audioOnly() throws Exception {
        // Callers chain more extras onto the returned intent, as the tests do with AUDIO_EXTRA and
        // the section and time extras.
        return new Intent(app, PlayerActivity.class)
                .putExtra("AUDIOBOOK_DATA_EXTRA", URLPlayerServiceTest.twoSections(app)).putExtra("TEXT_EXTRA", false);
    }

    private static String text(PlayerActivity activity, int id) {
        // The cast means an id that is missing or is not a TextView fails the test with an
        // exception rather than an assertion.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void controlsDriveTheServiceAndLabelsFollowIt() throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                audioOnly().putExtra("AUDIO_EXTRA", true)).setup().get();
        // The first deliver creates the service. After its 2 s of main-looper time, timeNum must
        // have moved past zero, and the label with id 2131296430 must show formatTime of it.
        deliver();
        assertTrue(service.get().player.isPlaying());
        assertEquals("The Time Traveller", text(activity, R.id.sectionText));
        assertTrue(activity.timeNum > 0);
        assertEquals(BasePlayerActivity.formatTime(activity.timeNum), text(activity, 2131296430));
        assertEquals("0:20", text(activity, 2131296476));
        assertEquals("Pause", activity.findViewById(R.id.play_button).getContentDescription().toString());

        // Speed 2x and a 5 minute sleep timer from their dialogs.
        activity.findViewById(R.id.back_10).performClick();
        // In the list this click opens, index 6 is the entry that the asserts below expect to set
        // speed 2.0, shown as 2.0×.
        pick(6);
        deliver();
        assertEquals(2.0F, service.get().player.getPlaybackParameters().speed, 0F);
        assertEquals("2.0\u00d7", text(activity, R.id.speedText));
        activity.findViewById(R.id.forward_10).performClick();
        // Index 1 of the list opened by forward_10 is the entry that gives the five-minute timer
        // checked below.
        pick(1);
        deliver();
        assertEquals("Sleep in 5 min", text(activity, R.id.sleepText));

        // Play/pause pauses and the icon follows; the seek bar seeks (ms).
        activity.findViewById(R.id.play_button).performClick();
        deliver();
        assertFalse(service.get().player.isPlaying());
        assertEquals("Play", activity.findViewById(R.id.play_button).getContentDescription().toString());
        SeekBar bar = activity.findViewById(2131296732);
        // The progress is set between onStartTrackingTouch and onStopTrackingTouch, as a drag
        // would do. It is in milliseconds: 12000 ms is 12 s, which the label shows as 0:12.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(12000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        deliver();
        assertEquals(12000L, service.get().player.getCurrentPosition());
        assertEquals("0:12", text(activity, 2131296430));
        // From 12000 ms, this button must take the position back to 0 and the label to 0:00.
        activity.findViewById(R.id.minus_time_button).performClick();
        deliver();
        assertEquals(0L, service.get().player.getCurrentPosition());
        assertEquals("0:00", text(activity, 2131296430));

        // Next and previous section: the title and the next button's state follow.
        activity.findViewById(R.id.forward_button).performClick();
        deliver();
        assertEquals("The Machine", text(activity, R.id.sectionText));
        // With two sections, moving to the second leaves no next one, so forward is disabled;
        // going back re-enables it.
        assertFalse(activity.findViewById(R.id.forward_button).isEnabled());
        activity.findViewById(R.id.backward_button).performClick();
        deliver();
        assertEquals("The Time Traveller", text(activity, R.id.sectionText));
        assertTrue(activity.findViewById(R.id.forward_button).isEnabled());
    }

    @Test
    public void aNewIntentOpensItsOwnPosition() throws Exception {
        org.robolectric.android.controller.ActivityController<PlayerActivity> screen =
                Robolectric.buildActivity(PlayerActivity.class, audioOnly()).setup();
        // SECTION_NUM_EXTRA 1 is the second section, The Machine, and TIME_NUM_EXTRA is in
        // milliseconds. No deliver follows, so timeNum must come from the intent itself.
        screen.newIntent(audioOnly().putExtra("SECTION_NUM_EXTRA", 1).putExtra("TIME_NUM_EXTRA", 5000));
        // Idling runs the work the screen posted while handling the new intent, before the labels
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("The Machine", text(screen.get(), R.id.sectionText));
        assertEquals(5000, screen.get().timeNum);
    }
}
