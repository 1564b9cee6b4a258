/*
 * Shows one audiobook's details and lets the user choose audio, text or both before opening
 * PlayerActivity. onCreate takes the book from saved state or the launching intent, finds any
 * saved progress for it, and works out the checkbox defaults. updateViews then draws the title,
 * cover, checkboxes and action button from that state. A book without sections is first passed to
 * an AudiobookLoadTask on a single-thread executor. Otherwise downloadEpub either opens the player
 * directly or gives the work to a DownloadController, whose outcome returns through onCancel or
 * onComplete. The flags destroyed, downloadStarting and downloadRunning block repeated starts and
 * any work after teardown.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.media.AudiobookLoadTask;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import app.playback.EpubCheckTask;

import dialogs.DialogBuilder;

import androidx.appcompat.app.AlertParams;

import app.consent.BaseThemedActivity;
import app.consent.BookClickListener;
import app.consent.ChipCheckListener;
import app.consent.DownloadCancelListener;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import audiobook.data.AudiobookData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import sanity.learnenglishwithaudiobooks.CoverGenerator;
import sanity.learnenglishwithaudiobooks.CoverImageCache;
import sanity.learnenglishwithaudiobooks.DialogCancelListener;
import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.DownloadListener;
import sanity.learnenglishwithaudiobooks.DownloadStatusChecker;
import sanity.learnenglishwithaudiobooks.GutenbergUrls;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

import callbacks.CoverLoadCallback;

public class BookActivity extends BaseThemedActivity implements DownloadListener
{
    /**
     * destroyed is set in onDestroy. wasDownloading carries an interrupted text download across
     * recreation. downloadStarting stays true from downloadEpub until onCancel or onComplete.
     * downloadRunning is set when the section check is submitted, and while it is true both start
     * methods return early.
     */
    public boolean destroyed, wasDownloading, downloadStarting, downloadRunning;
    public AudiobookData book;
    public DownloadController downloadTask;
    public MaterialCheckBox audioCheckBox, textCheckBox;
    public TextView actionButton;

    /**
     * One worker thread, so section checks run one at a time; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future downloadFuture;
    /**
     * True only while updateViews sets the checkbox states itself, so those changes can be told
     * apart from user taps.
     */
    public boolean updatingViews;
    /**
     * The user's choices are kept apart from the checkboxes because updateViews forces disabled
     * boxes off, and these values must survive that.
     */
    public boolean audioChecked = true;
    public boolean textChecked = true;
    /**
     * The last trimmed cover URL passed to Picasso, so later updateViews calls with the same URL
     * do not reload it.
     */
    public String lastCoverUrl;
    public UserAudiobookData savedProgress;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        // Saved state wins over the intent, so after recreation the book kept is the one that may
        // have been swapped for the saved-progress copy further down.
        book = savedInstanceState == null ?
                (AudiobookData) getIntent().getSerializableExtra("AUDIOBOOK_DATA_EXTRA") :
                (AudiobookData) savedInstanceState.getSerializable("book");
        if(book == null)
        {
            finish();
            return;
        }

        ImageView cover = findViewById(R.id.cover);
        // If the current book's URL misses the cache (for example, it came from saved state and
        // differs), the cover of the intent's book is tried instead.
        if(!CoverImageCache.getFromCache(book.getCoverUrl(), cover)) {
            AudiobookData tempBook = (AudiobookData) getIntent().getSerializableExtra("AUDIOBOOK_DATA_EXTRA");
            if (tempBook != null) {
                CoverImageCache.getFromCache(tempBook.getCoverUrl(), cover);
            }
        }

        // A linear scan using equals; the first matching record becomes savedProgress.
        for(UserAudiobookData userData : UserDataStore.loadUserData(this))
        {
            if(book.equals(userData.getAudiobookData()))
            {
                savedProgress = userData;
                break;
            }
        }

        // If the current book has no playable sections but the saved audiobook data has some,
        // prefer the saved audiobook data.
        if(!hasSections(book) && savedProgress != null && hasSections(savedProgress.getAudiobookData()))
            book = savedProgress.getAudiobookData();

        // Precedence is saved instance state, then intent extra, then saved progress, then true.
        // Example: no extras and saved progress with playAudio false gives audioChecked false.
        audioChecked = getIntent().getBooleanExtra("AUDIO_EXTRA", savedProgress == null || savedProgress.isPlayAudio());
        textChecked = getIntent().getBooleanExtra("TEXT_EXTRA", savedProgress == null || savedProgress.isShowTextChecked());

        if(savedInstanceState != null)
        {
            audioChecked = savedInstanceState.getBoolean("audio", audioChecked);
            textChecked = savedInstanceState.getBoolean("text", textChecked);
            wasDownloading = savedInstanceState.getBoolean("downloading");
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.book);
        toolbar.setNavigationOnClickListener(new BookClickListener(this, 0));

        audioCheckBox = findViewById(R.id.audio_check_box);
        textCheckBox = findViewById(R.id.text_check_box);
        actionButton = findViewById(R.id.action_button);

        audioCheckBox.setOnCheckedChangeListener(new ChipCheckListener(this, 0));
        textCheckBox.setOnCheckedChangeListener(new ChipCheckListener(this, 1));

        actionButton.setOnClickListener(new BookClickListener(this, 1));

        // updateViews hides download_progress, so the section check that shows it must start
        // afterwards.
        updateViews();

        // Without sections the book is fetched first; otherwise a download interrupted by
        // recreation is restarted once.
        if(!hasSections(book))
            startEpubDownloadCheck();
        else if(wasDownloading)
        {
            wasDownloading = false;
            downloadEpub();
        }
    }

    public static boolean hasSections(AudiobookData book)
    {
        // Null sections and an empty list both count as none; book itself must not be null.
        return book.getSections() != null && !book.getSections().isEmpty();
    }

    public final void updateViews()
    {
        ((TextView) findViewById(R.id.title)).setText(book.getTitle());
        ((TextView) findViewById(R.id.author)).setText(book.getAuthor());
        // A null or empty description falls back to a string resource. Html.fromHtml renders any
        // markup in it.
        String descriptionText = book.getDescription() == null || book.getDescription().isEmpty() ? getString(R.string.no_description) : book.getDescription();
        ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(descriptionText));

        ImageView cover = findViewById(R.id.cover);
        String coverUrl = book.getCoverUrl();
        if(coverUrl != null && !coverUrl.trim().isEmpty())
        {
            String normalizedUrl = coverUrl.trim();
            if(!normalizedUrl.equals(lastCoverUrl))
            {
                lastCoverUrl = normalizedUrl;
                RequestCreator request = Picasso.get().load(normalizedUrl);
                request.reset();
                request.options.noFade = true;
                request.noFade = true;
                request.transform(new CoverGenerator(this, book));
                // The placeholder is set only when nothing is shown, so a cover already filled
                // from the cache is kept while loading.
                if(cover.getDrawable() == null)
                    cover.setImageResource(R.drawable.cover);
                request.into(cover, new CoverLoadCallback(this, normalizedUrl, cover));
            }
        }
        else if(cover.getDrawable() == null)
        {
            cover.setImageResource(R.drawable.cover);
        }

        boolean hasSections = hasSections(book);

        // Audio needs sections; text also needs a Gutenberg id in the source text. When sections
        // exist, at least one box ends up checked. Example: audioChecked false and text disabled
        // forces audio on, though audioChecked itself is left unchanged.
        updatingViews = true;
        audioCheckBox.setEnabled(hasSections);
        textCheckBox.setEnabled(hasSections && GutenbergUrls.extractGutenbergId(book.getSourceText()) != null);
        audioCheckBox.setChecked(hasSections && audioChecked);
        textCheckBox.setChecked(textCheckBox.isEnabled() && textChecked);
        if(hasSections && !audioCheckBox.isChecked() && !textCheckBox.isChecked())
            audioCheckBox.setChecked(true);
        updatingViews = false;

        // The no_activation notice appears only when sections exist but the text option is
        // unavailable.
        findViewById(R.id.no_activation).setVisibility(!hasSections || textCheckBox.isEnabled() ? View.GONE : View.VISIBLE);
        findViewById(R.id.download_progress).setVisibility(View.GONE);
        findViewById(R.id.network_error_layout).setVisibility(View.GONE);

        actionButton.setEnabled(hasSections);
        actionButton.setText(savedProgress == null ? R.string.play : R.string.continue_play);
    }

    public final void openPlayer()
    {
        // Guards calls that arrive after the activity is finishing or destroyed, such as
        // onComplete.
        if(isFinishing() || destroyed)
            return;
        Intent intent = new Intent(this, PlayerActivity.class).
                putExtra("AUDIOBOOK_DATA_EXTRA", book).
                putExtra("AUDIO_EXTRA", audioCheckBox.isChecked()).
                putExtra("TEXT_EXTRA", textCheckBox.isChecked()).
                putExtra("EPUB_FILENAME_DATA_EXTRA", GutenbergUrls.toEpubFileName(book.getSourceText()));
        // The resume position is passed only when saved progress exists, so the player otherwise
        // starts from its defaults.
        if(savedProgress != null)
            intent.putExtra("SECTION_NUM_EXTRA", savedProgress.getSectionNum()).
                    putExtra("TIME_NUM_EXTRA", savedProgress.getTime());

        startActivity(intent);
    }

    public final void startEpubDownloadCheck()
    {
        // Stops duplicate submissions and any submission after teardown.
        if(downloadRunning || destroyed)
            return;
        downloadRunning = true;
        actionButton.setEnabled(false);
        actionButton.setText(R.string.downloading);
        findViewById(R.id.download_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.network_error_layout).setVisibility(View.GONE);
        // The future is kept so onDestroy can cancel the running task.
        downloadFuture = executor.submit(new AudiobookLoadTask(12, this, getApplicationContext(), book));
    }

    public final void downloadEpub()
    {
        // Stops a second download while one is starting or while the section check runs.
        if(downloadStarting || downloadRunning)
            return;
        if(!hasSections(book))
        {
            startEpubDownloadCheck();
            return;
        }
        // With text unchecked no EPUB is needed, so the player opens at once.
        if(!textCheckBox.isChecked())
        {
            openPlayer();
            return;
        }
        // Cleared by onCancel or onComplete, which also re-enable the button.
        downloadStarting = true;
        actionButton.setEnabled(false);
        downloadTask = new DownloadController(this, GutenbergUrls.toEpubFileName(book.getSourceText()), book.getSourceText());
        downloadTask.listener = this;
        String gutenbergId = GutenbergUrls.extractGutenbergId(downloadTask.url);
        String epubUrl;
        if(gutenbergId == null)
            epubUrl = null;
        else
            epubUrl = "https://www.gutenberg.org/ebooks/" + gutenbergId + ".epub.noimages";
        if(epubUrl != null)
        {
            String epubFileName = downloadTask.fileName;
            if(epubFileName != null)
            {
                Context context = downloadTask.activity;
                // "download" is the value of Context.DOWNLOAD_SERVICE.
                downloadTask.downloadManager = (DownloadManager) context.getSystemService("download");
                // A progress dialog whose Cancel button and back-cancel both go to downloadTask.
                DialogBuilder builder = new DialogBuilder(context);
                builder.setTitle(R.string.download_epub_title);
                AlertParams params = builder.params;
                params.message = params.context.getText(R.string.download_epub_message);
                params.negativeButtonText = params.context.getText(android.R.string.cancel);
                params.negativeButtonListener = new DownloadCancelListener(1, downloadTask);
                (downloadTask.progressDialog = builder.create()).setOnCancelListener(new DialogCancelListener(downloadTask));
                downloadTask.progressDialog.show();
                // A stored download id means a download for this file was already started
                long downloadId = downloadTask.downloadId = context.getSharedPreferences("downloads", Context.MODE_PRIVATE).getLong(epubFileName, -1L);
                Executor downloadExecutor = downloadTask.executor;
                if(downloadId != -1L)
                {
                    if(downloadTask.closed)
                        return;
                    // A stored id leads to checking that download's status instead of starting a
                    // new EPUB check, unless the controller is already closed.
                    downloadExecutor.execute(new DownloadStatusChecker(downloadTask, 1));
                    return;
                }
                downloadExecutor.execute(new EpubCheckTask(downloadTask, epubUrl, 22));
                return;
            }
        }
        // Reached when no Gutenberg id or no file name is available.
        downloadTask.skipDownload();
    }

    @Override
    public final void onCancel()
    {
        downloadStarting = false;
        actionButton.setEnabled(true);
    }

    @Override
    public final void onComplete()
    {
        downloadStarting = false;
        actionButton.setEnabled(true);
        openPlayer();
    }

    @Override
    public final void onDestroy()
    {
        // Set first so callbacks that arrive during or after teardown return early.
        destroyed = true;
        if(downloadFuture != null)
            downloadFuture.cancel(true);
        executor.shutdownNow();
        // Drops all pending posts and messages on the main handler.
        mainHandler.removeCallbacksAndMessages(null);
        ImageView cover = findViewById(R.id.cover);
        Picasso imageLoader = Picasso.get();
        if(cover == null)
            throw new IllegalArgumentException("view cannot be null.");
        // Cancels the cover load so its callback does not reach a destroyed view.
        imageLoader.cancelRequest(cover);
        if(downloadTask != null)
            downloadTask.close();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        outState.putSerializable("book", book);
        // Without sections, updateViews forces the boxes off, so the stored preferences are saved
        // instead of the box states.
        outState.putBoolean("audio", hasSections(book) ? audioCheckBox.isChecked() : audioChecked);
        outState.putBoolean("text", hasSections(book) ? textCheckBox.isChecked() : textChecked);
        // Saving downloadStarting lets onCreate restart the download through wasDownloading.
        outState.putBoolean("downloading", downloadStarting || wasDownloading);
        super.onSaveInstanceState(outState);
    }
}
