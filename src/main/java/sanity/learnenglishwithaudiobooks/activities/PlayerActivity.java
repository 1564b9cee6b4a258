/*
 * Shows an audiobook's matching EPUB text in a WebView next to the audio controls, or only a cover
 * image when there is no text to show. onCreate picks the theme, works out whether text, controls
 * and full-screen chrome apply, wires the toolbar and buttons, then either queues the book load on
 * the single-thread executor or loads the cover. loadSection bumps loadGeneration and hands the
 * index to a SectionLoader on the same executor; renderSection then wraps the fetched sectionHtml
 * in a styled page. The reading position is kept per book and section in the "reader" preferences
 * as a scroll fraction. updateChrome toggles toolbar, header and controls and posts a
 * ScrollRestorer, while the lifecycle methods start and stop the 15 s ticker and save progress.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.tasks.ReadingTicker;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import app.playback.ReadProgressSaveTask;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.activity.EdgeToEdgeApi29;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import windowinsets.InsetsController26;
import windowinsets.InsetsController30;
import windowinsets.InsetsController35;
import windowinsets.InsetsControllerBase;

import app.consent.BasePlayerActivity;
import app.consent.MenuItemClickListener;
import app.consent.PlayerControlClickListener;
import app.consent.PlayerDialogClickListener;
import app.consent.PlayerGestureListener;
import app.consent.PlayerScrollListener;
import app.consent.PlayerTask;
import app.consent.PlayerTouchListener;
import app.consent.ScrollRestorer;
import app.consent.SectionLoader;
import app.consent.ChromeBackCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ads.webview.ReaderWebViewClient;

import reminders.ReminderUtils;
import reminders.TimeUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.resources.MaterialAttributes;

import compat.ActivityDelegateImpl;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.CoverPaletteCallback;

import com.google.android.material.snackbar.Snackbar;

import sanity.epubreader.EpubReader;
import sanity.epubreader.NavPoint;
import sanity.epubreader.SectionEntry;
import sanity.epubreader.EpubBook;
import sanity.learnenglishwithaudiobooks.ChapterNumberParser;
import sanity.learnenglishwithaudiobooks.CoverGenerator;
import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.GutenbergUrls;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

/**
 * Reading state lives in public fields because the listener and task classes created with this
 * activity read and change them.
 */
public class PlayerActivity extends BasePlayerActivity {

    /**
     * Fallback passed to getInt when restoreSavedSection reads the "prefs" store and no entry
     * exists for the book key.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * One worker thread, so the book load, section loads and progress saves run one at a time in
     * submission order; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler that schedules progressTicker; onDestroy clears every callback posted to
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PlayerTask loadBookTask = new PlayerTask(this, 0);
    public SharedPreferences prefs;

    public WebView webView;
    public EpubReader sections;
    /**
     * EPUB file name derived from the audiobook's source text; it may be null, and it prefixes the
     * per-book preference keys ":section", ":scroll:<index>" and ":followAudio".
     */
    public String bookKey;
    public int currentSectionIndex;
    /**
     * Incremented by every loadSection call and handed to the SectionLoader, to the next-chapter
     * link and to ScrollRestorer, so each load carries its own number.
     */
    public int loadGeneration;
    /**
     * Cleared by loadSection, renderSection and showLoadError; while false, progress, scroll
     * saving and reading time all return early.
     */
    public boolean sectionReady;
    public boolean destroyed;
    public boolean resumed;
    public boolean listenedFlag;
    public long sessionStartTime;
    public long resumeTime;
    /**
     * Stays -1 until restoreSavedSection matches the book's current nav point to a section.
     */
    public int savedSectionIndex = -1;
    public boolean followAudio;
    public MenuItem followAudioItem;
    public MenuItem bookmarkItem;
    public boolean controlsVisible;
    public String sectionHtml;
    public boolean pageLoading;
    public int savedScrollY;
    public int backgroundColor;
    public int textColor;
    public boolean fullScreenReading;
    public boolean chromeHidden;
    /**
     * Incremented by each updateChrome call, and the new value is passed to that call's
     * ScrollRestorer.
     */
    public int chromeUpdateCount;
    public int unusedCounter;
    public int unusedIndex;
    public ChromeBackCallback chromeController;
    /**
     * Posted 15 s after each resume and removed in onPause.
     */
    public final ReadingTicker progressTicker = new ReadingTicker(27, this);

    @Override
    public final void attachBaseContext(Context base) {
        // The theme is read before super.attachBaseContext so the delegate's night mode is set
        // before the context is attached. Example: theme 3 gives MODE_NIGHT_YES, theme 1 gives
        // MODE_NIGHT_NO, and theme 0 follows the system.
        int theme = base.getSharedPreferences("reader", MODE_PRIVATE).getInt("theme", 0);
        // Themes 2 and 3 are dark, 1 is light, anything else follows the system.
        int mode = AppCompatDelegate.MODE_NIGHT_YES;
        if (theme != 2 && theme != 3) {
            if (theme == 1) {
                mode = AppCompatDelegate.MODE_NIGHT_NO;
            } else {
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            }
        }
        // Night mode is only rewritten when it differs, and the day/night change is applied at
        // once only if the delegate has already been created.
        ActivityDelegateImpl delegateImpl = (ActivityDelegateImpl) getDelegate();
        if (delegateImpl.localNightMode != mode) {
            delegateImpl.localNightMode = mode;
            if (delegateImpl.created) {
                delegateImpl.applyDayNight(true, true);
            }
        }
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences startupPrefs = getSharedPreferences("reader", MODE_PRIVATE);
        // Must run before super.onCreate so the chosen style is in place when views are inflated;
        // theme 3 gets its own style and every other value uses SessionTheme.
        setTheme(startupPrefs.getInt("theme", 0) == 3
                ? R.style.SessionTheme_EuroEnglish
                : R.style.SessionTheme);
        super.onCreate(savedInstanceState);
        // Skip all setup if the activity is already finishing.
        if (isFinishing()) return;
        // Colors come from the theme just applied; they fill the window, the navigation bar and
        // the WebView, and later become the page's CSS variables in renderSection.
        backgroundColor = MaterialColors.resolveColor(this, MaterialAttributes.resolveTypedValueOrThrow(android.R.attr.colorBackground, this, "PlayerActivity"));
        textColor = MaterialColors.resolveColor(this, MaterialAttributes.resolveTypedValueOrThrow(R.attr.readerTextColor, this, "PlayerActivity"));
        getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        getWindow().setNavigationBarColor(backgroundColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            EdgeToEdgeApi29.setUp(getWindow());
        prefs = getSharedPreferences("reader", MODE_PRIVATE);
        // With no EPUB name, showText is forced off, so the cover branch below runs instead of
        // loading a book.
        bookKey = GutenbergUrls.toEpubFileName(audiobookData.getSourceText());
        showText = showText && bookKey != null;
        fullScreenReading = prefs.getBoolean("full_screen_reading", false);
        // A recreated activity keeps the chrome state it saved; a fresh open starts hidden
        // when full-screen reading is on.
        chromeHidden = showText && fullScreenReading
                && (savedInstanceState == null
                        || savedInstanceState.getBoolean("reader_chrome_hidden", true));
        // Controls need audio; when text is shown they follow the saved global choice, default
        // hidden, and without text they are always shown.
        controlsVisible = hasAudio
                && (!showText || prefs.getBoolean("player_controls_visible", false));
        // The back callback starts with the initial hidden state, and updateChrome passes each
        // later state to it.
        chromeController = new ChromeBackCallback(this, chromeHidden);
        getOnBackPressedDispatcher().addCallback(this, chromeController);

        MaterialToolbar toolbar = findViewById(R.id.player_toolbar);
        toolbar.setTitle(audiobookData.getTitle());
        toolbar.setSubtitle(audiobookData.getAuthor());
        toolbar.setNavigationOnClickListener(new PlayerControlClickListener(this, 9));

        // The follow-audio menu item exists only when text and audio are both present; its checked
        // state comes from the per-book preference.
        followAudio = prefs.getBoolean(bookKey + ":followAudio", false);
        if (showText && hasAudio) {
            followAudioItem = toolbar.getMenu().add(R.string.follow_audio);
            followAudioItem.setCheckable(true).setChecked(followAudio);
            followAudioItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 1));
        }

        webView = findViewById(R.id.reader_web_view);
        webView.setBackgroundColor(backgroundColor);

        // The inflated menu is added after the follow-audio item, and its bookmark item serves as
        // the show/hide controls toggle, relabelled in updateChrome.
        if (showText && hasAudio) {
            toolbar.inflateMenu(R.menu.menu_web_view);
            bookmarkItem = toolbar.getMenu().findItem(R.id.action_bookmark);
            bookmarkItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 0));
            findViewById(R.id.reader_chapters_button).setVisibility(View.VISIBLE);
            findViewById(R.id.reader_chapters_button).setOnClickListener(new PlayerControlClickListener(this, 0));
        }

        // Tap and swipe gestures on the text exist only when text is shown.
        if (showText) {
            final GestureDetector gestures = new GestureDetector(this, new PlayerGestureListener(this));
            webView.setOnTouchListener(new PlayerTouchListener(this, gestures));
        }
        // The page gets no scripts and no file or content access; it only displays the HTML built
        // in renderSection.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new ReaderWebViewClient(this));
        webView.setOnScrollChangeListener(new PlayerScrollListener(this));

        // Each reader button shares one listener class, told apart by the integer passed with it.
        findViewById(R.id.reader_previous_button).setOnClickListener(new PlayerControlClickListener(this, 1));
        findViewById(R.id.reader_next_button).setOnClickListener(new PlayerControlClickListener(this, 2));
        findViewById(R.id.reader_chapter_title).setOnClickListener(new PlayerControlClickListener(this, 3));
        findViewById(R.id.reader_zoom_out_button).setOnClickListener(new PlayerControlClickListener(this, 4));
        findViewById(R.id.reader_zoom_in_button).setOnClickListener(new PlayerControlClickListener(this, 5));
        findViewById(R.id.reader_theme_button).setOnClickListener(new PlayerControlClickListener(this, 6));
        findViewById(R.id.back_10).setOnClickListener(new PlayerControlClickListener(this, 7));
        findViewById(R.id.forward_10).setOnClickListener(new PlayerControlClickListener(this, 8));
        // With text, the book is loaded on the executor. Otherwise the reader views are hidden and
        // the cover is loaded with Picasso.
        if (showText && bookKey != null) {
            final PlayerTask bookLoader = new PlayerTask(this, 1);
            executor.execute(bookLoader);
        } else {
            webView.setVisibility(View.GONE);
            findViewById(R.id.reader_header).setVisibility(View.GONE);
            findViewById(R.id.reader_loading).setVisibility(View.GONE);
            final ImageView cover = findViewById(R.id.bookCoverImage);
            cover.setVisibility(View.VISIBLE);
            findViewById(R.id.player_toolbar).setBackground(null);
            ((ViewGroup) findViewById(R.id.player_controls)).getChildAt(0).setBackground(null);
            final Picasso imageLoader = Picasso.get();
            final String coverUrl = audiobookData.getCoverUrl();
            // A null or empty cover URL is passed to Picasso as null, and CoverGenerator then
            // transforms the image for this audiobook.
            final RequestCreator request = imageLoader.load(coverUrl != null && !coverUrl.isEmpty() ? coverUrl : null);
            request.reset();
            request.noFade = true;
            request.options.noFade = true;
            request.transform(new CoverGenerator(this, audiobookData));
            request.into(cover, new CoverPaletteCallback(14, this, cover, false));
        }
        // Apply the initial chrome state.
        updateChrome();
    }

    public final void applySystemBars() {
        final Window w = getWindow();
        final View decorView = getWindow().getDecorView();
        final SoftwareKeyboardControllerCompat insetsHelper = new SoftwareKeyboardControllerCompat(decorView);
        final int sdk = Build.VERSION.SDK_INT;
        final WindowInsetsControllerCompat ctrl;
        // The insets controller is picked by SDK level: 35+, 30+, 26+, or a base version for older
        // releases.
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ctrl = new InsetsController35(w, insetsHelper);
        } else if (sdk >= Build.VERSION_CODES.R) {
            ctrl = new InsetsController30(w, insetsHelper);
        } else if (sdk >= Build.VERSION_CODES.O) {
            ctrl = new InsetsController26(w, insetsHelper);
        } else {
            ctrl = new InsetsControllerBase(w, insetsHelper);
        }
        // Hidden bars can still be swiped in for a moment.
        ctrl.showTransientBarsBySwipe();
        // Hidden chrome hides the system bars and stops there; otherwise the bar types given by
        // the mask are shown.
        if (chromeHidden) {
            ctrl.hideSystemBars();
            return;
        }
        ctrl.show(519);
    }

    /**
     * Does nothing when the match is already the current section; a Snackbar appears only when no
     * single section matches.
     */
    public final void jumpToMatchingSection() {
        if (sections == null) return;
        final int matchingIndex = findSectionIndexByTitle();
        if (matchingIndex >= 0 && matchingIndex != currentSectionIndex) {
            loadSection(matchingIndex);
        } else if (matchingIndex < 0) {
            Snackbar.make(findViewById(R.id.player_container),
                    R.string.chapter_match_not_found, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Two passes, each of which must find exactly one section. The first compares normalized
     * titles, so "Chapter  I: Dawn" becomes "chapter i dawn". The second compares chapter numbers
     * parsed by ChapterNumberParser. In either pass a second hit means ambiguity and returns -1,
     * and an empty audio title or an unparsable number also returns -1.
     */
    public final int findSectionIndexByTitle() {
        if (sections == null || audiobookSection == null) return -1;
        final ArrayList<String> titles = new ArrayList<>();
        for (SectionEntry section : Collections.unmodifiableList((ArrayList<SectionEntry>) sections.entries))
            titles.add(section.title);
        final String title = audiobookSection.getTitle();
        // Titles are compared in lower case with punctuation and spacing collapsed.
        final String audioTitle = title == null ? ""
                : title.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        if (audioTitle.isEmpty()) return -1;
        int exactMatch = -1;
        for (int i = 0; i < titles.size(); i++) {
            final String sectionTitle = titles.get(i);
            if (audioTitle.equals(sectionTitle == null ? ""
                    : sectionTitle.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim())) {
                if (exactMatch != -1) return -1;
                exactMatch = i;
            }
        }
        if (exactMatch != -1) return exactMatch;
        final int audioChapterNumber = ChapterNumberParser.parseChapterNumber(title);
        if (audioChapterNumber < 0) return -1;
        int numberedMatch = -1;
        for (int i = 0; i < titles.size(); i++) {
            if (ChapterNumberParser.parseChapterNumber(titles.get(i)) != audioChapterNumber) continue;
            if (numberedMatch != -1) return -1;
            numberedMatch = i;
        }
        return numberedMatch;
    }

    /**
     * Runs only when no section is saved yet for this book. It opens the EPUB file again, takes
     * the nav point at the book's current nav index, and maps its href to a section of the loaded
     * book.
     */
    public final void restoreSavedSection(EpubReader loadedBook) {
        if (prefs.contains(bookKey + ":section")) return;
        try {
            final EpubBook book = new EpubBook();
            book.load(DownloadController.getEpubFile(this, bookKey).getAbsolutePath());
            if (!book.loaded) return;
            final int navIndex = book.currentNavIndex();
            final List<NavPoint> navPoints = book.parser.toc.getNavMap().getNavPoints();
            final String href;
            if (navIndex >= 0 && navIndex < navPoints.size()) {
                final NavPoint point = navPoints.get(navIndex);
                // The nav point's entry name is preferred, and its content source is used when the
                // entry name is null.
                href = point.getEntryName() != null ? point.getEntryName() : point.getContentSrc();
            } else {
                href = null;
            }
            if (href == null) return;
            // Strip the URL fragment and percent-encoding before comparing to section paths.
            final String entryPath = URLDecoder.decode(href, "UTF-8").split("#")[0];
            for (int i = 0; i < loadedBook.entries.size(); i++) {
                final String sectionPath = Collections.unmodifiableList((ArrayList<SectionEntry>) loadedBook.entries).get(i).path;
                // A section matches on the exact path or as a suffix after "/". Example: href
                // "Text/ch%2001.xhtml#p3" becomes "Text/ch 01.xhtml", which matches "OEBPS/Text/ch
                // 01.xhtml".
                if (sectionPath.equals(entryPath) || sectionPath.endsWith("/" + entryPath)) {
                    prefs.edit().putInt(bookKey + ":section", i).apply();
                    // savedSectionIndex is read from the separate "prefs" store under the bare
                    // book key, not from the index just found.
                    savedSectionIndex = getSharedPreferences("prefs", MODE_PRIVATE).getInt(bookKey, DEFAULT_INDEX);
                    break;
                }
            }
        } catch (Exception ignored) {
            // Best-effort restore.
        }
    }

    public final void loadSection(int index) {
        // Out-of-range indices are ignored, so previous and next can call this without bounds
        // checks.
        if (sections == null || index < 0 || index >= sections.entries.size()) return;
        // Must run before currentSectionIndex changes, so the old section's scroll is stored under
        // its own index.
        saveScrollPosition();
        sectionReady = false;
        sectionHtml = null;
        currentSectionIndex = index;
        final int generation = ++loadGeneration;
        // The old page is stopped and hidden while the loading text shows in its place.
        webView.stopLoading();
        webView.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.reader_loading)).setText(R.string.location_loading);
        findViewById(R.id.reader_loading).setVisibility(View.VISIBLE);
        // Previous and next are disabled at the first and last section.
        findViewById(R.id.reader_previous_button).setEnabled(index > 0);
        findViewById(R.id.reader_next_button).setEnabled(index + 1 < sections.entries.size());
        ((TextView) findViewById(R.id.reader_chapter_title)).setText(
                getString(R.string.chapter_position, index + 1, sections.entries.size()));
        final SectionLoader sectionLoader = new SectionLoader(this, index, generation);
        executor.execute(sectionLoader);
    }

    public final int getProgressPercent() {
        // Overall percent is (section index + fraction read) / section count. Example: 10
        // sections, index 4, halfway gives 45. A page with no scroll range counts as fully read.
        // Only the last section at 98% or more reports 100; every other value is capped at 99, and
        // it is 0 while no section is ready.
        if (!sectionReady || sections == null) return 0;
        final int max = getMaxScroll();
        final float readWithinSection = max == 0 ? 1f
                : Math.max(0f, Math.min(1f, (float) webView.getScrollY() / max));
        if (currentSectionIndex == sections.entries.size() - 1
                && readWithinSection >= 0.98f) return 100;
        return Math.min(99,
                (int) ((currentSectionIndex + readWithinSection) * 100f
                        / sections.entries.size()));
    }

    /** The 15 s tick's part: reading time recorded and the position kept. */
    public final void refreshPlayback() {
        recordReadingTime();
        saveScrollPosition();
    }

    /** Zoom-in and theme open the same settings as zoom-out. */
    public final void handleControlClick() {
        new PlayerControlClickListener(this, 4).onClick(null);
    }

    public final void applyTextSize() {
        renderSection();
    }

    public final void recordReadingTime() {
        // Skipped until a section is shown and a session start time exists. The first flag is true
        // once the time since sessionStartTime reaches TimeUtils.pollMillis, and the second only
        // for text-only reading at 100%.
        if (!sectionReady || sections == null || sessionStartTime <= 0) return;
        ReminderUtils.updateReminderState(this, audiobookData,
                SystemClock.elapsedRealtime() - sessionStartTime >= TimeUtils.pollMillis,
                !hasAudio && getProgressPercent() == 100);
    }

    public final void renderSection() {
        // Needs fetched HTML and a live activity; sectionReady is cleared because a new page is
        // about to load.
        if (sectionHtml == null || destroyed) return;
        sectionReady = false;
        final String background = toHexColor(backgroundColor);
        final String foreground = toHexColor(textColor);
        final int textSize = prefs.getInt("textSize", 20);
        webView.setBackgroundColor(backgroundColor);
        // Text zoom follows the system font scale, so a scale of 1.15 gives 115.
        webView.getSettings().setTextZoom(
                Math.round(getResources().getConfiguration().fontScale * 100));

        // Sections other than the last end with a link to the next one. Its URL carries the
        // current index and loadGeneration, and the link text is HTML-encoded.
        final boolean hasNext = currentSectionIndex + 1
                < sections.entries.size();
        final String nextSection = "https://reader.local/next-chapter?from=" + currentSectionIndex
                + "&generation=" + loadGeneration;
        final String nextLandmark = hasNext
                ? "<nav class='reader-chapter-end'>"
                        + "<a class='reader-next-chapter' href='" + TextUtils.htmlEncode(nextSection) + "'>"
                        + "<span class='reader-next-label'>" + TextUtils.htmlEncode(getString(R.string.next_chapter))
                        + " <span aria-hidden='true'>→</span></span>"
                        + "<span class='reader-next-title'>" + TextUtils.htmlEncode(
                                Collections.unmodifiableList((ArrayList<SectionEntry>) sections.entries).get(currentSectionIndex + 1).title)
                        + "</span></a></nav>"
                : "";
        final String html =
                "<!doctype html><html><head>"
                        + "<meta name='viewport' content='width=device-width, initial-scale=1'>"
                        + "<meta http-equiv='Content-Security-Policy' "
                        + "content=\"default-src 'none'; img-src https://epub.local data:; "
                        + "style-src 'unsafe-inline'\">"
                        + "<style>:root{--paper:" + background + ";--ink:" + foreground + ";"
                        + "--book-font:serif;}"
                        + "html,body{overflow-x:clip;background:var(--paper);color:var(--ink);}"
                        + "body{font-family:var(--book-font);font-size:" + textSize + "px;"
                        + "line-height:1.65;max-width:65ch;margin:auto;padding:20px 24px 40px;"
                        + "overflow-wrap:anywhere;}"
                        + "h1,h2,h3{font-style:normal;line-height:1.25;}"
                        + "p{margin:0 0 1em;}img,svg{max-width:100%;height:auto;}"
                        + "table{max-width:100%;}pre{white-space:pre-wrap;}a{color:inherit;}"
                        + ".reader-chapter-end{margin-top:2.5em;clear:both;}"
                        + ".reader-next-chapter{display:block;box-sizing:border-box;min-height:48px;"
                        + "padding:16px 20px;border-radius:12px;"
                        + "background:" + toHexColor(getColor(R.color.unread_row_background_light)) + ";"
                        + "color:" + toHexColor(getColor(R.color.unread_row_foreground_light)) + ";"
                        + "font-family:sans-serif;font-size:.85em;line-height:1.4;text-decoration:none;}"
                        + ".reader-next-chapter:focus-visible{outline:2px solid var(--ink);"
                        + "outline-offset:4px;}"
                        + ".reader-next-label{display:block;font-weight:600;}"
                        + ".reader-next-title{display:block;margin-top:6px;font-family:var(--book-font);"
                        + "font-size:1.15em;}</style></head><body>"
                        + sectionHtml
                        + nextLandmark
                        + "</body></html>";
        webView.loadDataWithBaseURL(
                "https://epub.local/"
                        + Collections.unmodifiableList((ArrayList<SectionEntry>) sections.entries).get(currentSectionIndex).path,
                html, "text/html", "UTF-8", null);
        webView.setVisibility(View.VISIBLE);
    }

    public final void saveScrollPosition() {
        // Stored as a fraction rather than pixels. Example: scrollY 600 of a 2400 max saves 0.25;
        // a page with no scroll range saves 0.
        if (!sectionReady || sections == null || bookKey == null) return;
        final int max = getMaxScroll();
        final float scroll = max == 0 ? 0f
                : Math.max(0f, Math.min(1f, (float) webView.getScrollY() / max));
        prefs.edit()
                .putInt(bookKey + ":section", currentSectionIndex)
                .putFloat(bookKey + ":scroll:" + currentSectionIndex, scroll)
                .apply();
    }

    public final int getMaxScroll() {
        // Content height is scaled to screen pixels before the view height is taken away. Example:
        // 3000 × 2.0 − 1800 = 4200; short pages clamp to 0.
        return Math.max(0, Math.round(webView.getContentHeight() * webView.getScale())
                - webView.getHeight());
    }

    /**
     * Saved per book and mirrored on the menu item when it exists.
     */
    public final void setFollowAudio(boolean value) {
        followAudio = value;
        prefs.edit().putBoolean(bookKey + ":followAudio", value).apply();
        if (followAudioItem != null) followAudioItem.setChecked(value);
    }

    public final void setControlsVisible(boolean visible) {
        // Only applies when text and audio are both present; the choice is stored globally, not
        // per book.
        if (!hasAudio || !showText) return;
        controlsVisible = visible;
        prefs.edit().putBoolean("player_controls_visible", visible).apply();
        updateChrome();
    }

    public final void setChromeHidden(boolean hidden) {
        // Hiding only takes effect with text shown and full-screen reading enabled, so any other
        // case leaves the chrome visible.
        chromeHidden = hidden && showText && fullScreenReading;
        updateChrome();
    }

    public final void showSectionPicker() {
        // The dialog lists the audio sections with the current sectionNum pre-selected.
        if (!hasAudio) return;
        final int size = audiobookData.getSections().size();
        final String[] titles = new String[size];
        for (int i = 0; i < size; i++)
            titles[i] = audiobookData.getSections().get(i).getTitle();
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.sections);
        builder.setSingleChoiceItems(titles, sectionNum, new PlayerDialogClickListener(this, 1));
        builder.show();
    }

    @Override
    public final int getFixedValue() {
        // Returns one of two fixed constants depending on whether the chrome is hidden.
        return chromeHidden ? 136 : 655;
    }

    public final void updateChrome() {
        // Width, scroll and scroll fraction are captured before the visibility changes below alter
        // the layout. They go to ScrollRestorer along with the counters, and restoring is only
        // marked ready when a section is shown and no page is loading.
        if (webView == null || destroyed) return;
        final int widthBefore = webView.getWidth();
        final int scrollYBefore = webView.getScrollY();
        final int maxBefore = getMaxScroll();
        final float progressBefore = maxBefore == 0 ? 0f : scrollYBefore / (float) maxBefore;
        final int updateGeneration = ++chromeUpdateCount;
        final int loadGenerationSnapshot = loadGeneration;
        final int chromeCountSnapshot = unusedCounter;
        final boolean restoreReady = sectionReady && !pageLoading;
        findViewById(R.id.player_toolbar).setVisibility(chromeHidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.reader_header).setVisibility(showText && !chromeHidden ? View.VISIBLE : View.GONE);
        // Play controls follow the same hide gesture so full-screen reading hides them too.
        findViewById(R.id.player_controls).setVisibility(hasAudio && !chromeHidden && controlsVisible ? View.VISIBLE : View.GONE);
        if (bookmarkItem != null) {
            bookmarkItem.setTitle(controlsVisible ? R.string.hide_controls : R.string.show_controls);
            bookmarkItem.setIcon(controlsVisible ? R.drawable.ic_bookmark_border : R.drawable.ic_bookmark);
        }
        // The back callback gets the current hidden state.
        if (chromeController != null) chromeController.a(chromeHidden);
        applySystemBars();
        // Insets are dispatched again so padding follows the system bars just shown or hidden.
        findViewById(R.id.player_container).requestApplyInsets();
        // Restore the reading position once the new layout has settled.
        webView.post(new ScrollRestorer(this, restoreReady, updateGeneration, loadGenerationSnapshot,
                chromeCountSnapshot, widthBefore, scrollYBefore, progressBefore));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isFinishing()) return;
        // Reset at each resume, so time spent paused is never counted.
        resumed = true;
        // Re-assert the system bar state whenever the activity comes back.
        applySystemBars();
        resumeTime = SystemClock.elapsedRealtime();
        // Reading time only counts once a section is shown.
        sessionStartTime = sectionReady ? resumeTime : 0;
        // The first tick comes 15 s later; onPause removes it, so resumes never stack ticks.
        handler.postDelayed(progressTicker, 15000L);
    }

    @Override
    public final void onPause() {
        // Scroll and reading time are recorded before resumed is cleared and the ticker stops.
        saveScrollPosition();
        recordReadingTime();
        resumed = false;
        handler.removeCallbacks(progressTicker);
        // Save read progress only for sessions without audio
        if (audiobookData != null && !hasAudio) {
            // A text-only progress record is built. It keeps any audio time and section from the
            // library copy of the same audiobook and takes the current overall percent.
            UserAudiobookData session = new UserAudiobookData();
            session.setAudiobookData(audiobookData);
            session.setShowTextChecked(true);
            session.setPlayAudio(false);
            // Carry forward any audio resume position from the library copy
            for (UserAudiobookData lib : UserDataStore.getUserAudiobooks(this)) {
                if (audiobookData.equals(lib.getAudiobookData())) {
                    session.setTime(lib.getTime());
                    session.setSectionNum(lib.getSectionNum());
                    break;
                }
            }
            session.setCompletePercentage(getProgressPercent());
            // Queued on the single worker, so it runs after any pending section load.
            executor.execute(new ReadProgressSaveTask(this, session, 10));
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keep the chrome state across recreation; it is read back in onCreate.
        outState.putBoolean("reader_chrome_hidden", chromeHidden);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isFinishing()) applySystemBars();
    }

    @Override
    public final void onDestroy() {
        // Setting the flag first makes renderSection, updateChrome and showLoadError return early
        // for work that arrives late.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        // shutdown still lets queued tasks finish but accepts no new ones.
        executor.shutdown();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    public final void showLoadError() {
        if (destroyed) return;
        sectionReady = false;
        // On failure the chrome is forced visible and the controls shown so the user can still
        // navigate; setControlsVisible does nothing without both text and audio.
        setChromeHidden(false);
        setControlsVisible(true);
        ((TextView) findViewById(R.id.reader_loading)).setText(R.string.location_load_failed);
        findViewById(R.id.reader_loading).setVisibility(View.VISIBLE);
    }

    public static String toHexColor(int color) {
        // Alpha is dropped and RGB is kept as six uppercase hex digits, e.g. 0xFF336699 gives
        // "#336699".
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }
}
