/*
 * Opens PlayerActivity with the intent BookActivity sends and writes a small EPUB with TestEpub to
 * the file DownloadController names for "2701.epub". It checks what the WebView receives through
 * loadDataWithBaseURL and what the screen saves. A section counts as shown only once drawn. The
 * DrawingWebView shadow answers postVisualStateCallback so that sectionReady can turn true, and
 * drawn waits for sectionHtml and then sectionReady with BookActivityTest.await. Dialog choices go
 * through pick, service broadcasts through the main looper, and the reading tick runs by advancing
 * the looper clock.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sanity.learnenglishwithaudiobooks.activities.BookActivityTest.await;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import compat.ActivityDelegateImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import reminders.ReminderUtils;

import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.TestEpub;
import testsupport.WebStandIn;

import static testsupport.Dialogs.pick;

/** The reading player: EPUB sections in the WebView, navigation, settings, position, follow-audio, cover mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerActivityTest.DrawingWebView.class)
public class PlayerActivityTest {
    @Rule public final WebStandIn web = new WebStandIn();

    /** The host's part Robolectric leaves out: a drawn frame answers postVisualStateCallback. */
    @Implements(WebView.class)
    public static class DrawingWebView extends ShadowWebView {
        @Implementation
        protected void postVisualStateCallback(long requestId, WebView.VisualStateCallback callback) {
            // Posting instead of calling directly makes onComplete run on a later looper pass,
            // after the activity's own call has returned; await's idling delivers it.
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(requestId));
        }
    }

    private static AudiobookData book(boolean withCover) {
        // Builds a two-section book in memory, so no catalogue is needed. The Gutenberg source
        // 2701 matches the EPUB file name the intent passes, and the audio URLs are numbered 0 and
        // 1.
        AudiobookData book = new AudiobookData();
        book.setTitle("Moby Dick");
        book.setAuthor("Herman Melville");
        book.setSourceText("https://www.gutenberg.org/ebooks/2701");
        if (withCover) book.setCoverUrl("https://archive.org/services/img/alice_wonderland_0806");
        List<AudiobookSection> sections = new ArrayList<>();
        for (String title : new String[] {"Chapter 1", "Chapter 2 - The Carpet-Bag"}) {
            AudiobookSection section = new AudiobookSection();
            section.setTitle(title);
            section.setAudioUrl("https://archive.org/download/moby/" + sections.size() + ".mp3");
            sections.add(section);
        }
        book.setSections(sections);
        return book;
    }

    /** Opens the player with the intent BookActivity sends, and lets the section load and draw. */
    private static ActivityController<PlayerActivity> open(AudiobookData book, boolean text, int audioSection)
            throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("AUDIOBOOK_DATA_EXTRA", book).putExtra("AUDIO_EXTRA", true).putExtra("TEXT_EXTRA", text)
                .putExtra("EPUB_FILENAME_DATA_EXTRA", "2701.epub").putExtra("SECTION_NUM_EXTRA", audioSection);
        // Only create() runs first, so the WebView exists before any page loads. The shadow is
        // told to report finished loads before start and resume trigger the first section.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).create();
        // The WebView's part: each page load reports onPageFinished to the client.
        shadowOf(controller.get().webView).performSuccessfulPageLoadClientCallbacks();
        controller.start().postCreate(null).resume().visible();
        // Only with text is a section loaded; cover mode has no page to wait for.
        if (text) drawn(controller.get());
        return controller;
    }

    /** Waits until the current section's page is loaded and drawn. */
    private static void drawn(PlayerActivity activity) throws Exception {
        await(() -> activity.sectionHtml != null);
        await(() -> activity.sectionReady);
    }

    private static String page(PlayerActivity activity) {
        // Returns the HTML of the last loadDataWithBaseURL call, which is the section currently
        // shown.
        return shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
    }

    private static String title(PlayerActivity activity) {
        return ((TextView) activity.findViewById(R.id.reader_chapter_title)).getText().toString();
    }

    private static WebResourceRequest get(String url) {
        // Supplies only a URL and the GET method, which is all the interception below is given to
        // work with.
        return new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    private static void writeEpub() throws Exception {
        // The chapter titles "Chapter I" and "Chapter II" differ from the audio section titles, so
        // title matching isn't tested by accident.
        TestEpub.write(DownloadController.getEpubFile(RuntimeEnvironment.getApplication(), "2701.epub"),
                "Chapter I", "Chapter II");
    }

    @Test
    public void firstSectionIsServedThroughTheClient() throws Exception {
        writeEpub();
        PlayerActivity activity = open(book(false), true, 0).get();
        // Section 0 comes from the zip with its file path under the epub.local base URL, and the
        // title shows the position over the EPUB's two sections.
        assertTrue(page(activity).contains("<p>Text of part 1.</p>"));
        assertEquals("https://epub.local/OEBPS/text/ch0.xhtml", shadowOf(activity.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("1 / 2", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.reader_loading).getVisibility());
        // The page's picture resolves against the base URL and is answered from the zip.
        WebResourceResponse response = shadowOf(activity.webView).getWebViewClient().shouldInterceptRequest(activity.webView,
                get("https://epub.local/OEBPS/images/pic.png"));
        assertEquals("image/png", response.getMimeType());
        assertArrayEquals("PNG".getBytes(), response.getData().readAllBytes());
    }

    @Test
    public void nextPreviousAndTocChangeTheSection() throws Exception {
        writeEpub();
        PlayerActivity activity = open(book(false), true, 0).get();
        // Each button reloads the page, so the title is checked only after the new section is
        // drawn.
        activity.findViewById(R.id.reader_next_button).performClick();
        drawn(activity);
        assertEquals("2 / 2", title(activity));
        assertTrue(page(activity).contains("Text of part 2."));
        activity.findViewById(R.id.reader_previous_button).performClick();
        drawn(activity);
        assertEquals("1 / 2", title(activity));

        // Tapping the title opens the EPUB's table of contents; picking entry 1 jumps to the
        // second section.
        activity.findViewById(R.id.reader_chapter_title).performClick();
        pick(1);
        drawn(activity);
        assertEquals(1, activity.currentSectionIndex);
        assertEquals("2 / 2", title(activity));

        // The chapters button picks the audio section: the service is told.
        shadowOf(activity).clearStartedServices();
        activity.findViewById(R.id.reader_chapters_button).performClick();
        pick(1);
        Intent chosen = shadowOf(activity).getNextStartedService();
        assertEquals("SECTION_CHOSEN_ACTION", chosen.getAction());
        assertEquals(1, chosen.getIntExtra("SECTION_NUM_EXTRA", -1));
    }

    @Test
    public void textSizeAndThemeAreSavedAndApplied() throws Exception {
        writeEpub();
        PlayerActivity activity = open(book(false), true, 0).get();
        // The zoom-out button opens the reading settings. Each pick chooses by position in the
        // latest dialog, and each choice is checked both in the prefs and in its visible effect.
        activity.findViewById(R.id.reader_zoom_out_button).performClick();
        pick(1);
        assertEquals(22, activity.prefs.getInt("textSize", 0));
        assertTrue(page(activity).contains("font-size:22px"));
        pick(6);
        assertTrue(activity.prefs.getBoolean("full_screen_reading", false));
        assertEquals(View.GONE, activity.findViewById(R.id.player_toolbar).getVisibility());
        assertEquals("Tap the page to show the controls.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.reader_zoom_out_button).performClick();
        pick(3);
        // The stored theme value and the delegate's night mode must match after the choice.
        assertEquals(2, activity.prefs.getInt("theme", 0));
        assertEquals(2, ((ActivityDelegateImpl) activity.getDelegate()).nightMode());
    }

    @Test
    public void sectionIsRestoredOnReopening() throws Exception {
        writeEpub();
        ActivityController<PlayerActivity> first = open(book(false), true, 0);
        first.get().findViewById(R.id.reader_next_button).performClick();
        drawn(first.get());
        // The first screen is fully destroyed at section index 1. The second opens with the same
        // intent, yet it restores the saved index instead of starting at the first section.
        first.pause().stop().destroy();
        PlayerActivity again = open(book(false), true, 0).get();
        assertEquals(1, again.currentSectionIndex);
        assertEquals("2 / 2", title(again));
    }

    @Test
    public void menuItemsShowTheControlsAndFollowTheAudio() throws Exception {
        // Three chapters, where "Chapter I" comes last, so matching by number alone would be
        // ambiguous for audio section 1.
        TestEpub.write(DownloadController.getEpubFile(RuntimeEnvironment.getApplication(), "2701.epub"),
                "Chapter 1", "Chapter II", "Chapter I");
        PlayerActivity activity = open(book(false), true, 0).get();
        android.view.Menu menu = ((android.widget.Toolbar) activity.findViewById(R.id.player_toolbar)).getMenu();
        // The controls start hidden; the bookmark item shows them, changes its title and saves the
        // choice.
        assertEquals(View.GONE, activity.findViewById(R.id.player_controls).getVisibility());
        menu.performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_controls).getVisibility());
        assertEquals("Hide controls", activity.bookmarkItem.getTitle().toString());
        assertTrue(activity.prefs.getBoolean("player_controls_visible", false));

        // Item id 0 turns on following the audio, as followAudioItem's checked state shows.
        menu.performIdentifierAction(0, 0);
        assertTrue(activity.followAudioItem.isChecked());
        // Audio section 2, "Chapter 2 - The Carpet-Bag": no title matches, its number does.
        gui(activity, 1);
        assertEquals("2 / 3", title(activity));
        // Audio section 1, "Chapter 1": its title matches; by number it would be ambiguous.
        gui(activity, 0);
        assertEquals("1 / 3", title(activity));
    }

    /** The service's broadcast of the audio section now playing. */
    private static void gui(PlayerActivity activity, int section) throws Exception {
        // The package makes the broadcast explicit to this app. idle() delivers it on the main
        // looper before the redrawn section is awaited.
        activity.sendBroadcast(new Intent("GUI_UPDATE_ACTION").setPackage(activity.getPackageName())
                .putExtra("SECTION_NUM_EXTRA", section));
        shadowOf(Looper.getMainLooper()).idle();
        drawn(activity);
    }

    @Test
    public void bookWithoutTextShowsItsCover() throws Exception {
        // Without text, the cover replaces the WebView.
        PlayerActivity activity = open(book(true), false, 0).get();
        ImageView cover = activity.findViewById(R.id.bookCoverImage);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        // The wait covers both the loaded bitmap and the plain color background the screen sets
        // from the cover.
        await(() -> cover.getDrawable() instanceof BitmapDrawable
                && activity.findViewById(R.id.player_container).getBackground() instanceof ColorDrawable);
        assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
    }

    @Test
    public void readingTickRecordsReadingAndAsksForTheReminderOnce() throws Exception {
        writeEpub();
        PlayerActivity activity = open(book(false), true, 0).get();
        // After 45 s of looper time nothing has been recorded or asked yet, so the reading
        // threshold lies above 45 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(0, ReminderUtils.getReminderPrefs(activity).getLong("last_use", 0));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // By 90 s in total, the tick has stored last_use and requested POST_NOTIFICATIONS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertTrue(ReminderUtils.getReminderPrefs(activity).getLong("last_use", 0) > 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // Another 60 s leaves the same request object in place, so the permission is asked only
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
