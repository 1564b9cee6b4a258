/*
 * Shows playback controls for one section of an audiobook and drives a separate player service by
 * sending it action intents through startService, while the service reports back through
 * broadcasts that a nested receiver turns into seek bar, time label, title, play icon and loading
 * dialog updates. onCreate reads the book and flags from the launching intent and builds the views
 * only when sections are present. onResume registers the receiver and either starts the service
 * with the book or asks a running service to resend its state, and onPause unregisters it. The
 * playing, seeking and sectionIndex fields are shared between the click handlers and the receiver,
 * and interstitial ads appear depending on a remote config flag and a launch counter.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.ads.DualAdController;
import app.ads.InterstitialAdLoader;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import compat.ContextHelper;

import com.facebook.FacebookSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.RemoteConfigSettings;

import logging.AppLog;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.URLPlayerService;

import startup.AppInitializer;

import util.UsageCounter;

/**
 * Handles clicks for the title, play, next, previous and plus/minus buttons through onClick; touch
 * listeners route presses there via performClick.
 */
public class AudiobookPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created with the activity and used only to post the delayed reset of seeking.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null when audio is disabled, because onCreate returns before creating it; onStart
     * checks for that.
     */
    private DualAdController interstitialAd;
    private TextView timeView;
    private TextView totalTimeView;
    private TextView titleView;
    private ImageView playButton;
    private ImageView nextButton;
    private ImageView plusButton;
    private ImageView minusButton;
    private ImageView previousButton;
    /**
     * Index into audiobook.getSections(); the receiver only accepts indexes inside the list and
     * playPreviousSection clamps it at 0.
     */
    protected int sectionIndex = 0;
    /**
     * Start position forwarded to the service under TIME_NUM_EXTRA; the plus and minus buttons
     * overwrite it with the seek bar value.
     */
    protected int seekTime = 0;
    /**
     * Last position reported by the service, in whole seconds (milliseconds divided by 1000).
     */
    private int currentSeconds;
    private SeekBar seekBar;
    /**
     * Mirrors the service state; set by broadcasts, read by the play button's touch listener to
     * pick an icon and by onClick to choose between play and pause.
     */
    boolean playing;
    /**
     * True while the user drags the bar or just after a plus/minus press; while set, the receiver
     * ignores position updates.
     */
    private boolean seeking;
    protected AudiobookData audiobook;
    protected AudiobookSection currentSection;
    /**
     * textEnabled is only forwarded to the service; audioEnabled false makes onCreate and onResume
     * return early, so no views are built and no service is started.
     */
    protected boolean textEnabled, audioEnabled;
    /**
     * Created on LOADING_ACTION and dismissed on LOADED_ACTION or on any broadcast carrying
     * IS_PLAYING_EXTRA.
     */
    private ProgressDialog loadingDialog;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Created on the first resume and reused, so onPause always unregisters the same instance.
     */
    private PlayerStatusReceiver statusReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remote config is set up with local defaults first, so showInterstitial can read
        // show_player_ad before any fetch completes.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteConfigSettings configSettings = new RemoteConfigSettings.RemoteConfigSettingsBuilder()
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // getExtras() returns null when the intent has no extras, and the resulting
        // NullPointerException falls back to the default true.
        try {
            audioEnabled = getIntent().getExtras().getBoolean(
                    "AUDIO_EXTRA", true);
        } catch (NullPointerException e) {
            audioEnabled = true;
        }
        try {
            textEnabled = getIntent().getExtras().getBoolean(
                    "TEXT_EXTRA", true);
        } catch (NullPointerException e) {
            textEnabled = true;
        }
        // May be null; the branch below then falls back to the book held by a running service.
        audiobook = (AudiobookData) getIntent().getSerializableExtra("AUDIOBOOK_DATA_EXTRA");
        AppLog.log(audiobook);
        // Returning here leaves every view null, which is why the receiver null-checks views
        // before using them.
        if (!audioEnabled) {
            return;
        }
        seeking = false;
        playing = false;
        AppLog.log("onCreate super");
        InterstitialAdLoader interstitialLoader = new InterstitialAdLoader(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd = new DualAdController(interstitialLoader, null);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppInitializer.initialize(this);
        // A running service's current book replaces a missing one, but views are still not built
        // on this path; without any book the activity finishes.
        if (audiobook == null || audiobook.getSections() == null) {

            if (isServiceRunning(URLPlayerService.class)) {
                audiobook = URLPlayerService.currentBook;
            }
            if (audiobook == null) {
                AppLog.error("audiobook or sections = null");
                finish();
            }
        } else {
            // Section and time come from the intent extras; get() throws IndexOutOfBoundsException
            // when SECTION_NUM_EXTRA is outside the section list.
            sectionIndex = getIntent().getIntExtra("SECTION_NUM_EXTRA", 0);
            seekTime = getIntent().getIntExtra("TIME_NUM_EXTRA", 0);
            currentSection = audiobook.getSections().get(sectionIndex);
            initViews();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume sees its action, for example
        // SECTION_CHOSEN_ACTION.
        setIntent(intent);
        AppLog.trace("NEW INTENT");
        AppLog.trace(intent.getAction());
    }

    /**
     * Called from onCreate and again from onResume for SECTION_CHOSEN_ACTION; setContentView
     * replaces the layout, so every view is looked up and every listener is bound again.
     */
    protected void initViews() {
        setContentView(R.layout.audiobook_player);
        titleView = findViewById(R.id.sectionTextView);
        totalTimeView = findViewById(R.id.totalTimeTextView);
        timeView = findViewById(R.id.timeTextView);
        playButton = findViewById(R.id.playButton);
        plusButton = findViewById(R.id.plusButton);
        minusButton = findViewById(R.id.minusButton);
        nextButton = findViewById(R.id.nextButton);
        previousButton = findViewById(R.id.previousButton);
        seekBar = findViewById(R.id.progressBar);

        titleView.setOnClickListener(this);
        // The bar works in seconds; 10000 is a placeholder maximum until the receiver sets the
        // real total from TOTAL_TIME_VALUE_EXTRA, and "..." stands in for the total label until
        // then.
        int maxValue = getIntent().getIntExtra("TOTAL_TIME_VALUE_EXTRA", 10000);
        seekBar.setMax(maxValue);
        seekBar.setProgress(0);
        totalTimeView.setText("...");
        AppLog.info(audiobook.getTitle());

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        titleView.setText(currentSection.getTitle());
        String timeString = String.format("%02d:%02d", 0, 0);
        timeView.setText(timeString);

        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        previousButton.setOnClickListener(this);

        // The listener caches the last progress in its own field so onStopTrackingTouch can send
        // it; dragging to 125 shows 02:05 and sends 125000 to the service.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing seeking 150 ms later keeps a position broadcast that arrives right
                // after the release from snapping the bar back.
                resetSeekingDelayed();

                sendSeekTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                String timeString;
                progress = progressValue;
                // Minutes are not wrapped at 60, so 3700 seconds shows as 61:40.
                timeString = String.format("%02d:%02d", progressValue / 60,
                        progressValue % 60);

                AudiobookPlayerActivity.this.seekBar.setProgress(progress);
                // Only drags update the label here; the receiver and the plus/minus handler set
                // the label themselves.
                if (fromUser)
                    timeView.setText(timeString);
            }
        });

        // Each touch listener shows the pressed drawable on ACTION_DOWN and the normal one on
        // ACTION_UP, then calls performClick to reach onClick; returning true consumes the event,
        // so the view's default click handling never fires as well.
        playButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The icon reflects the state before the click; onClick then swaps it for the
                    // new state.
                    if (playing)
                        playButton.setImageResource(R.drawable.pause_on);
                    else
                        playButton.setImageResource(R.drawable.play_on);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (playing)
                        playButton.setImageResource(R.drawable.pause);
                    else
                        playButton.setImageResource(R.drawable.play);
                    v.performClick();
                }
                return true;
            }
        });
        minusButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    minusButton.setImageResource(R.drawable.minus_on);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    minusButton.setImageResource(R.drawable.minus);
                    v.performClick();
                    // seeking is set after performClick, and both run on the UI thread, so no
                    // broadcast lands between the bar move in onClick and this flag; position
                    // updates are then held off for 150 ms.
                    seeking = true;
                    resetSeekingDelayed();
                }
                return true;
            }
        });
        plusButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    plusButton.setImageResource(R.drawable.plus_on);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    plusButton.setImageResource(R.drawable.plus);
                    v.performClick();
                    seeking = true;
                    resetSeekingDelayed();
                }
                return true;
            }
        });
        nextButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    nextButton.setImageResource(R.drawable.next_dot_on);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    nextButton.setImageResource(R.drawable.next_dot);
                    v.performClick();
                }
                return true;
            }
        });
        previousButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    previousButton.setImageResource(R.drawable.previous_dot_on);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    previousButton.setImageResource(R.drawable.previous_dot);
                    previousButton.performClick();
                }
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Replacing the intent makes the next onResume, if the service is running, ask for
        // GET_DATA_ACTION instead of restarting the section from SECTION_CHOSEN_ACTION.
        setIntent(new Intent().setAction("NOTIFICATION_ACTION"));
        // The receiver exists only after an audio-enabled onResume, so this check keeps
        // unregisterReceiver from being called for one that was never created.
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!audioEnabled) {
            return;
        }

        // Broadcast actions the service reports on; the spellings must match the ones it sends,
        // including PREVOUS_ACTION.
        IntentFilter filter = new IntentFilter();
        filter.addAction("GUI_UPDATE_ACTION");
        filter.addAction("NEXT_ACTION");
        filter.addAction("PREVOUS_ACTION");
        filter.addAction("PLAY_ACTION");
        filter.addAction("PAUSE_ACTION");
        filter.addAction("LOADED_ACTION");
        filter.addAction("LOADING_ACTION");
        filter.addAction("DELETE_ACTION");
        filter.addAction("GET_DATA_ACTION");
        filter.addAction("ERROR_ACTION");

        if (statusReceiver == null) {
            statusReceiver = new PlayerStatusReceiver();
            statusReceiver.setActivity(this);
        }
        // Registration happens on every resume and pairs with the unregister in onPause;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        ContextHelper.registerReceiver(this, statusReceiver, filter, null, Context.RECEIVER_NOT_EXPORTED);

        // onCreate may already have called finish() for a missing book; no service is started
        // then.
        if (isFinishing()) {
            return;
        }

        AppLog.log("is my service running = " + isServiceRunning(URLPlayerService.class));
        // There are three paths: a running service plus SECTION_CHOSEN_ACTION rebuilds the views
        // and restarts playback at the chosen section; a running service with any other action
        // only asks for its data; no running service starts it with the book, section, time and
        // text flag and may show an ad.
        if (getIntent().getAction() != null && isServiceRunning(URLPlayerService.class)) {

            if (getIntent().getAction().equals("SECTION_CHOSEN_ACTION")) {
                sectionIndex = getIntent().getIntExtra("SECTION_NUM_EXTRA", 0);
                seekTime = getIntent().getIntExtra("TIME_NUM_EXTRA", 0);
                currentSection = audiobook.getSections().get(sectionIndex);
                initViews();
                startService(new Intent(this, URLPlayerService.class).putExtra("AUDIOBOOK_DATA_EXTRA", audiobook)
                        .putExtra("SECTION_NUM_EXTRA", sectionIndex).putExtra("TIME_NUM_EXTRA", seekTime).putExtra("TEXT_EXTRA", textEnabled));
            } else {
                AppLog.log("GET_DATA_ACTION");

                Intent intent = new Intent(this, URLPlayerService.class);
                intent.setAction("GET_DATA_ACTION");
                startService(intent);
            }
        } else {
            startService(new Intent(this, URLPlayerService.class).putExtra("AUDIOBOOK_DATA_EXTRA", audiobook)
                    .putExtra("SECTION_NUM_EXTRA", sectionIndex).putExtra("TIME_NUM_EXTRA", seekTime).putExtra("TEXT_EXTRA", textEnabled));
            showInterstitial();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Launches are counted only while the service is already running; when the counter reaches
        // 8, 8 % 4 == 0 and an ad is shown.
        if (!isServiceRunning(URLPlayerService.class)) {
            return;
        }

        if (UsageCounter.incrementLaunchCounter(this) % 4 == 0 && interstitialAd != null) {
            showInterstitial();
        }
    }

    @Override
    public void onClick(View v) {
        AppLog.log("click");
        Intent intent;
        switch (v.getId()) {
            case R.id.playButton:
                // The icon flips at once, but playing itself changes only when the service answers
                // with PLAY_ACTION, PAUSE_ACTION or IS_PLAYING_EXTRA.
                if (!playing) {
                    playButton.setImageResource(R.drawable.pause);
                    intent = new Intent(this, URLPlayerService.class);
                    intent.setAction("PLAY_ACTION");
                    startService(intent);
                } else {
                    playButton.setImageResource(R.drawable.play);
                    intent = new Intent(this, URLPlayerService.class);
                    intent.setAction("PAUSE_ACTION");
                    startService(intent);
                }
                break;

            case R.id.nextButton:
                intent = new Intent(this, URLPlayerService.class);
                intent.setAction("NEXT_ACTION");
                startService(intent);
                break;

            case R.id.previousButton:
                intent = new Intent(this, URLPlayerService.class);
                intent.setAction("PREVOUS_ACTION");
                startService(intent);
                break;

            // The bar moves by 15 seconds and the label follows; SeekBar clamps progress to [0,
            // max], so minus at 10 seconds gives 00:00.
            case R.id.plusButton:
                intent = new Intent(this, URLPlayerService.class);
                intent.setAction("PLUS_TIME_ACTION");
                startService(intent);
                seekBar.setProgress(seekBar.getProgress() + 15);
                seekTime = seekBar.getProgress();
                timeView.setText(String.format("%02d:%02d", seekTime / 60, seekTime % 60));
                break;

            case R.id.minusButton:
                intent = new Intent(this, URLPlayerService.class);
                intent.setAction("MINUS_TIME_ACTION");
                startService(intent);
                seekBar.setProgress(seekBar.getProgress() - 15);
                seekTime = seekBar.getProgress();
                timeView.setText(String.format("%02d:%02d", seekTime / 60, seekTime % 60));
                break;
        }
    }

    /**
     * Converts bar seconds to the milliseconds sent under TIME_NUM_EXTRA; 90 becomes 90000.
     */
    private void sendSeekTime(int progress) {
        Intent intent = new Intent(this, URLPlayerService.class);
        intent.setAction("SET_TIME_ACTION");
        intent.putExtra("TIME_NUM_EXTRA", progress * 1000);
        startService(intent);
    }

    // Keeps service progress updates from overwriting the seek bar until a seek has settled.
    private void resetSeekingDelayed() {
        // Runnables are never cancelled, so with two presses 100 ms apart the first one clears
        // seeking 50 ms after the second press.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seeking = false;
            }
        }, 150);
    }

    /**
     * Matches by fully qualified class name against the services ActivityManager reports as
     * running.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shares the launch counter with onStart, showing an ad on every fourth count; with 3 sections
     * and index 2, the index becomes 3 and the method returns without touching the views.
     */
    private void playNextSection() {
        if (UsageCounter.incrementLaunchCounter(this) % 4 == 0) {
            showInterstitial();
        }
        sectionIndex++;
        if (sectionIndex >= audiobook.getSections().size()) {
            return;
        }
        currentSection = audiobook.getSections().get(sectionIndex);
        seekBar.setProgress(0);
        titleView.setText(currentSection.getTitle());
        String timeString = String.format("%02d:%02d", 0, 0);
        timeView.setText(timeString);
    }

    /**
     * Clamps at the first section, leaving the views unchanged when already there.
     */
    private void playPreviousSection() {
        sectionIndex--;
        if (sectionIndex < 0) {
            sectionIndex = 0;
            return;
        }
        currentSection = audiobook.getSections().get(sectionIndex);
        seekBar.setProgress(0);
        titleView.setText(currentSection.getTitle());
        String timeString = String.format("%02d:%02d", 0, 0);
        timeView.setText(timeString);

    }

    /**
     * Shows nothing unless the show_player_ad flag is true.
     */
    private void showInterstitial() {
        if (!remoteConfig.getBoolean("show_player_ad")) return;
        interstitialAd.showPrimaryAd();
    }

    /**
     * Static so it holds no implicit outer reference; the activity arrives through setActivity,
     * and a receiver without one ignores every broadcast.
     */
    private static class PlayerStatusReceiver extends BroadcastReceiver {
        private AudiobookPlayerActivity activity;

        public void setActivity(AudiobookPlayerActivity activityParam) {
            activity = activityParam;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (activity == null) {
                return;
            }

            // The total arrives in milliseconds and becomes the bar maximum in seconds; 185000
            // gives 185 and the label 03:05.
            if (intent.hasExtra("TOTAL_TIME_VALUE_EXTRA")) {
                int maxValue = (intent.getIntExtra("TOTAL_TIME_VALUE_EXTRA", 0)) / 1000;
                if (activity.seekBar != null) {
                    activity.seekBar.setMax(maxValue);
                }
                String endTimeString = String.format("%02d:%02d",
                        maxValue / 60, maxValue % 60);
                if (activity.totalTimeView != null) {
                    activity.totalTimeView.setText(endTimeString);
                }
            }
            // Any position update also marks playback as started and switches the icon to pause.
            if (intent.hasExtra("ACTUAL_TIME_VALUE_EXTRA")) {
                if (!activity.playing) {
                    activity.playing = true;
                    if (activity.playButton != null) {
                        activity.playButton.setImageResource(R.drawable.pause);
                    }
                }

                // A position update still marks the player as playing, but while a seek is
                // settling it must not move the bar back to the old position.
                // The rest of the broadcast is still handled.
                if (!activity.seeking) {
                    int actualValue = (intent.getIntExtra("ACTUAL_TIME_VALUE_EXTRA", 0)) / 1000;
                    activity.currentSeconds = actualValue;
                    String timeString = String.format("%02d:%02d",
                            activity.currentSeconds / 60,
                            activity.currentSeconds % 60);
                    if (activity.seekBar != null) {
                        activity.seekBar.setProgress(activity.currentSeconds);
                    }
                    if (activity.timeView != null) {
                        activity.timeView.setText(timeString);
                    }
                }
            }
            // A state report also means loading has ended, so the dialog is closed; playing is
            // updated only when the views exist.
            if (intent.hasExtra("IS_PLAYING_EXTRA")) {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                if (activity.playButton != null) {
                    activity.playing = intent.getBooleanExtra("IS_PLAYING_EXTRA", false);
                    if (activity.playing) {
                        activity.playButton.setImageResource(R.drawable.pause);
                    } else {
                        activity.playButton.setImageResource(R.drawable.play);
                    }
                }
            }
            // Indexes outside the book's sections are ignored, which keeps sectionIndex and
            // currentSection valid.
            if (intent.hasExtra("SECTION_NUM_EXTRA")) {
                int receivedIndex = intent.getIntExtra("SECTION_NUM_EXTRA", 0);
                if (activity.audiobook != null && activity.audiobook.getSections() != null
                        && receivedIndex >= 0 && receivedIndex < activity.audiobook.getSections().size()) {
                    activity.sectionIndex = receivedIndex;
                    activity.currentSection = activity.audiobook.getSections().get(activity.sectionIndex);
                    if (activity.titleView != null) {
                        activity.titleView.setText(activity.currentSection.getTitle());
                    }
                }
            }
            // Extras are handled before the action, so a single broadcast can update times, state
            // and section and also trigger an action below.
            if (intent.getAction() == null) {
                return;
            }
            // An error or a deletion from the service closes the screen.
            if (intent.getAction().equals("ERROR_ACTION")) {
                activity.finish();
            }
            if (intent.getAction()
                    .equals("DELETE_ACTION")) {
                activity.finish();
            }
            if (intent.getAction()
                    .equals("LOADING_ACTION")) {
                // A new dialog is created only when none is showing, so repeated LOADING_ACTION
                // broadcasts do not stack dialogs.
                if (activity.loadingDialog == null || !activity.loadingDialog.isShowing()) {
                    activity.loadingDialog = new ProgressDialog(activity);
                    activity.loadingDialog.setTitle(activity.getString(R.string.downloading_text));
                    activity.loadingDialog.setMessage(activity.getString(R.string.please_wait_a_moment));
                    activity.loadingDialog.show();
                }
            }
            if (intent.getAction()
                    .equals("LOADED_ACTION")) {
                AppLog.log("LOADED_ACTION");

                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
            }
            // Section moves need the views, which a screen opened without sections never has.
            if (intent.getAction()
                    .equals("NEXT_ACTION") && activity.seekBar != null) {
                activity.playNextSection();
            }
            if (intent.getAction().equals("PREVOUS_ACTION") && activity.seekBar != null) {
                activity.playPreviousSection();
            }
            // PAUSE_ACTION and PLAY_ACTION keep playing and the icon in step with the service,
            // changing them only when they differ.
            if (intent.getAction().equals("PAUSE_ACTION")) {
                if (activity.playing) {
                    activity.playing = false;
                    if (activity.playButton != null) {
                        activity.playButton.setImageResource(R.drawable.play);
                    }
                }
            }
            if (intent.getAction().equals("PLAY_ACTION")) {
                if (!activity.playing) {
                    activity.playing = true;
                    if (activity.playButton != null) {
                        activity.playButton.setImageResource(R.drawable.pause);
                    }
                }
            }

        }
    }
}
