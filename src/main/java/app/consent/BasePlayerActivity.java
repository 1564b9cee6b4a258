package app.consent;

import app.media.PlaybackStateReceiver;
import app.media.RuntimeInitTask;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ads.AdState;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import compat.ContextHelper;

import app.work.SectionClamp;

import java.util.Iterator;
import java.util.Locale;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

import widgets.SeekBarListener;

/**
 * Shared base for the player screens. Owns the transport controls, the seek bar and time labels,
 * starts {@link URLPlayerService} for the chosen section, receives its broadcasts while started
 * and adds the visible time to the listening total on stop.
 */
public abstract class BasePlayerActivity extends BaseThemedActivity implements View.OnClickListener {

    public AudiobookData audiobookData;
    public AudiobookSection audiobookSection;
    public int sectionNum;
    public int timeNum;
    public boolean hasAudio;
    public boolean isPlaying;
    public boolean showText;
    public boolean seeking;
    public SeekBar seekBar;
    public TextView elapsedText;
    public TextView durationText;
    public ImageButton playButton;
    /**
     * Time of the last onStart in elapsedRealtime milliseconds; 0 means no span is open, so onStop
     * adds nothing.
     */
    public long startedAtMs;
    /**
     * Set only after a register in onStart, so onStop unregisters exactly once per register.
     */
    public boolean receiverRegistered;
    /**
     * True while the delayed task is posted, so repeated show requests do not post it twice.
     */
    public boolean hideScheduled;

    public final RuntimeInitTask hideControlsTask = new RuntimeInitTask(21,this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String action = null;
        // Play toggles by the last known isPlaying state; the other buttons map to fixed actions.
        // An unknown id sends nothing.
        if (id == R.id.play_button) {
            action = isPlaying ? "PAUSE_ACTION" : "PLAY_ACTION";
        } else if (id == R.id.forward_button) {
            action = "NEXT_ACTION";
        } else if (id == R.id.backward_button) {
            action = "PREVOUS_ACTION";
        } else if (id == R.id.plus_time_button) {
            action = "PLUS_TIME_ACTION";
        } else if (id == R.id.minus_time_button) {
            action = "MINUS_TIME_ACTION";
        }
        if (action != null) {
            // The explicit class sends the action only to URLPlayerService.
            Intent service = new Intent(action);
            service.setClass(this, URLPlayerService.class);
            startService(service);
        }
    }

    /** Posts the delayed task for the view if it is not visible yet, or cancels it and hides the view. */
    public static void setControlsVisible(BasePlayerActivity activity, boolean visible) {
        View controls = activity.findViewById(R.id.controls_container);
        Runnable hide = activity.hideControlsTask;
        // Hiding cancels any pending task and clears the flag, so a later show can post again.
        if (!visible) {
            activity.hideScheduled = false;
            controls.removeCallbacks(hide);
            controls.setVisibility(View.INVISIBLE);
        } else if (!activity.hideScheduled && controls.getVisibility() != View.VISIBLE) {
            activity.hideScheduled = true;
            controls.postDelayed(hide, 700L);
        }
    }

    public static String formatTime(int ms) {
        // Negative input clamps to 0. For example, 125000 ms is 125 s and shows as 2:05. Minutes
        // do not roll into hours, so 3725000 ms shows as 62:05.
        long totalSeconds = Math.max(0, ms) / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Receives GUI updates and errors from {@link URLPlayerService} while the activity is started.
     */
    public final PlaybackStateReceiver playbackReceiver = new PlaybackStateReceiver(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492893);
        // Without a book extra the screen has nothing to show, so it finishes at once.
        if ((audiobookData = (AudiobookData) getIntent().getSerializableExtra("AUDIOBOOK_DATA_EXTRA")) == null) {
            finish();
            return;
        }
        boolean audioExtra = getIntent().getBooleanExtra("AUDIO_EXTRA", true);
        // Audio needs both the extra, which defaults to true, and at least one section; otherwise
        // the audio view is hidden below.
        hasAudio = audioExtra && audiobookData.getSections() != null && !audiobookData.getSections().isEmpty();
        showText = getIntent().getBooleanExtra("TEXT_EXTRA", true);
        sectionNum = getIntent().getIntExtra("SECTION_NUM_EXTRA", 0);
        timeNum = getIntent().getIntExtra("TIME_NUM_EXTRA", 0);
        // Only a fresh launch reads the stored position; a recreated activity takes its position
        // from the saved state instead.
        if (bundle == null && "NOTIFICATION_ACTION".equals(getIntent().getAction())) {
            // Opened from the notification: resume at the stored position of this book.
            Iterator<?> iterator = UserDataStore.loadUserAudiobooks(this).iterator();
            while (iterator.hasNext()) {
                UserAudiobookData data = (UserAudiobookData) iterator.next();
                if (audiobookData.equals(data.getAudiobookData())) {
                    sectionNum = data.getSectionNum();
                    timeNum = data.getTime();
                    break;
                }
            }
        }
        // Saved state wins over the extras and the stored position, so the spot survives
        // recreation.
        if (bundle != null) {
            sectionNum = bundle.getInt("audioChapter", sectionNum);
            timeNum = bundle.getInt("audioTime", timeNum);
        }
        if (hasAudio) {
            sectionNum = SectionClamp.clamp(sectionNum, audiobookData.getSections().size());
            audiobookSection = audiobookData.getSections().get(sectionNum);
            seekBar = findViewById(2131296732);
            playButton = findViewById(R.id.play_button);
            elapsedText = findViewById(2131296430);
            durationText = findViewById(2131296476);
            ((TextView) findViewById(2131296403)).setText(audiobookSection.getTitle());
            int[] buttonIds = {R.id.play_button, R.id.forward_button, R.id.backward_button,
                    R.id.minus_time_button, R.id.plus_time_button};
            for (int buttonId : buttonIds) {
                findViewById(buttonId).setOnClickListener(this);
            }
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(1, this));
            // Returning here keeps the audio view visible.
            return;
        }
        findViewById(2131296709).setVisibility(View.GONE);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set before recreate, so onCreate reads the new book and position
        // extras. Its position also replaces the one recreate saves, unless it is the
        // notification of the open book, which keeps the position shown.
        setIntent(intent);
        if (!"NOTIFICATION_ACTION".equals(intent.getAction())
                || !audiobookData.equals(intent.getSerializableExtra("AUDIOBOOK_DATA_EXTRA"))) {
            sectionNum = intent.getIntExtra("SECTION_NUM_EXTRA", 0);
            timeNum = intent.getIntExtra("TIME_NUM_EXTRA", 0);
        }
        recreate();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // These keys match the ones read back in onCreate.
        bundle.putInt("audioChapter", sectionNum);
        bundle.putInt("audioTime", timeNum);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The timer starts even when finishing, so onStop counts this span too.
        startedAtMs = SystemClock.elapsedRealtime();
        if (isFinishing()) {
            return;
        }
        if (hasAudio) {
            IntentFilter filter = new IntentFilter("GUI_UPDATE_ACTION");
            filter.addAction("ERROR_ACTION");
            // Only audio screens listen; the flag lets onStop unregister only what was registered.
            ContextHelper.registerReceiver(this, playbackReceiver, filter, null, Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
            // Each start resends the book, section, time and text choice to the service.
            startService(new Intent(this, URLPlayerService.class)
                    .putExtra("AUDIOBOOK_DATA_EXTRA", audiobookData)
                    .putExtra("SECTION_NUM_EXTRA", sectionNum)
                    .putExtra("TIME_NUM_EXTRA", timeNum)
                    .putExtra("TEXT_EXTRA", showText));
            return;
        }
        // Text only: pause any playback that is still running.
        if (URLPlayerService.currentBook != null) {
            Intent pause = new Intent("PAUSE_ACTION");
            pause.setClass(this, URLPlayerService.class);
            startService(pause);
        }
    }

    /** Adds the time since onStart to the listening total and stops receiving player broadcasts. */
    @Override
    public final void onStop() {
        // Only a span opened by onStart is added, and a non-positive delta adds nothing; the sum
        // is taken under the AdState lock.
        if (startedAtMs > 0L) {
            long delta = SystemClock.elapsedRealtime() - startedAtMs;
            synchronized (AdState.class) {
                if (delta > 0L) {
                    AdState.engagedMillis += delta;
                }
            }
        }
        // Reset so a second onStop without an onStart adds nothing.
        startedAtMs = 0L;
        if (receiverRegistered) {
            unregisterReceiver(playbackReceiver);
            receiverRegistered = false;
        }
        super.onStop();
    }
}
