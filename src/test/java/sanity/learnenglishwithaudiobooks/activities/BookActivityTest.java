/*
 * Drives BookActivity under Robolectric against the WebStandIn rule's web. It checks how the
 * screen fills in a book's sections, keeps the audio and text boxes consistent, and downloads the
 * EPUB through the shadowed DownloadManager. Each test builds a book with found or resolveBook and
 * opens the screen with the "AUDIOBOOK_DATA_EXTRA" extra. It then pumps the main looper with await
 * until the background work shows its effect. The download helpers look the request up by the id
 * the screen stores under "11.epub" in the "downloads" preferences, so those tests rely on that
 * key being written by the time the request count reaches 1.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.catalogue.CatalogueClient;

import audiobook.data.AudiobookData;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import testsupport.WebStandIn;
import webstub.WebRoute;

/** Book detail: sections from the catalogue, the audio/text boxes, and the EPUB download. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
    /**
     * JUnit applies the rule around every test; tests also call its static failWith to change how
     * the web answers.
     */
    @Rule public final WebStandIn web = new WebStandIn();

    @org.junit.Before
    public void freshCatalogue() {
        // Clears the static catalogue cache so each test reads the catalogue again. Without this,
        // a book resolved in an earlier test could be answered from memory, and the 503 case would
        // never reach the web.
        sanity.learnenglishwithaudiobooks.CompatHelper.catalogCache = null;
    }

    /**
     * Builds the same books the screen receives: search results have no sections, while
     * resolveBook fills them in before the screen opens.
     */
    private final CatalogueClient client =
            new CatalogueClient(new File(RuntimeEnvironment.getApplication().getCacheDir(), "test-catalog"));

    /** A search result, as the lists hand it to the screen: no sections yet. */
    private AudiobookData found(String query) throws Exception {
        // Takes page 1 of the archive search and returns its first item; an empty result list
        // would throw IndexOutOfBoundsException here.
        return client.searchArchive(null, 1, query, false).items.get(0);
    }

    /**
     * setup() runs create through visible, so the screen has already begun loading sections when
     * the controller is returned; tests that recreate the screen keep this controller.
     */
    private static ActivityController<BookActivity> screen(AudiobookData book) {
        return Robolectric.buildActivity(BookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                        .putExtra("AUDIOBOOK_DATA_EXTRA", book)).setup();
    }

    private static BookActivity open(AudiobookData book) {
        return screen(book).get();
    }

    /** Runs main-looper posts (and the 500 ms polls) until the condition holds; background work is waited for. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 5 ms of real time so background threads can progress, then advances
        // the paused main looper by 100 ms so delayed posts run. At most 1000 rounds means about 5
        // s of real time and 100 s of looper time. The final check lets a condition met in the
        // last round still pass.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) fail("timed out");
    }

    private static ShadowDownloadManager downloads() {
        // The shadow records enqueued requests and their statuses instead of downloading anything.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
    }

    /** Starts the download; returns the recorded request once the screen has enqueued it. */
    private static ShadowDownloadManager.ShadowRequest startDownload(BookActivity activity) throws Exception {
        // With the text box checked, the click enqueues the EPUB download instead of opening the
        // player.
        activity.findViewById(R.id.action_button).performClick();
        await(() -> downloads().getRequestCount() == 1);
        // The id is read from the screen's own preferences, so the returned shadow is the request
        // this screen enqueued.
        long id = activity.getSharedPreferences("downloads", 0).getLong("11.epub", -1);
        return shadowOf(downloads().getRequest(id));
    }

    @Test
    public void sectionlessBookGetsItsSectionsFromTheCatalogue() throws Exception {
        BookActivity activity = open(found("alice"));
        // downloadRunning is cleared once the section load ends, whether it succeeded or failed,
        // so the asserts below run after the load.
        await(() -> !activity.downloadRunning);
        assertEquals(3, activity.book.getSections().size());
        assertTrue(activity.audioCheckBox.isChecked());
        assertTrue(activity.textCheckBox.isEnabled());
        assertTrue(activity.actionButton.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.download_progress).getVisibility());
    }

    @Test
    public void failedSectionLoadShowsTheNetworkErrorAndTheButtonLoadsAgain() throws Exception {
        AudiobookData book = found("alice");
        // The search ran before this call, so only the screen's section load meets the 503.
        WebStandIn.failWith(503);
        BookActivity activity = open(book);
        await(() -> !activity.downloadRunning);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.network_error_layout).getVisibility());
        assertTrue(activity.actionButton.isEnabled());

        // Status 0 stops the failures, so the retry below succeeds.
        WebStandIn.failWith(0);
        // While the network error is shown, the action button reloads the sections instead of
        // playing.
        activity.actionButton.performClick();
        await(() -> BookActivity.hasSections(activity.book));
        assertEquals(View.GONE, activity.findViewById(R.id.network_error_layout).getVisibility());
        assertEquals(3, activity.book.getSections().size());
    }

    @Test
    public void savedBookContinuesAtItsSectionAndTime() throws Exception {
        // The stored position (section 2, time 95, text off) must come back as the button label,
        // the box state and the player extras.
        UserAudiobookData saved = new UserAudiobookData();
        saved.setAudiobookData(client.resolveBook(found("alice")));
        saved.setSectionNum(2);
        saved.setTime(95);
        saved.setPlayAudio(true);
        saved.setShowTextChecked(false);
        UserDataStore.save(RuntimeEnvironment.getApplication(), saved);

        // The saved record is found for a fresh search result of the same book, even though that
        // result has no sections.
        BookActivity activity = open(found("alice"));
        assertEquals(activity.getString(R.string.continue_play), activity.actionButton.getText().toString());
        assertFalse(activity.textCheckBox.isChecked());
        // With text unchecked, the click starts the player directly with the saved section and
        // time.
        activity.actionButton.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, player.getIntExtra("SECTION_NUM_EXTRA", -1));
        assertEquals(95, player.getIntExtra("TIME_NUM_EXTRA", -1));
    }

    @Test
    public void oneBoxStaysCheckedAndTextNeedsAGutenbergId() throws Exception {
        BookActivity activity = open(client.resolveBook(found("alice")));
        CheckBox audio = activity.audioCheckBox, text = activity.textCheckBox;
        // Both boxes start checked. Unchecking audio leaves text as the only checked box, so the
        // click on text is refused and text stays checked.
        audio.performClick();
        text.performClick();
        assertFalse(audio.isChecked());
        assertTrue(text.isChecked());

        // A book without a Gutenberg id: text off and disabled, with the note shown.
        BookActivity noText = open(client.resolveBook(found("dracula")));
        // Without a Gutenberg id there is no EPUB to fetch, so the text box can't be turned on.
        assertFalse(noText.textCheckBox.isEnabled());
        assertFalse(noText.textCheckBox.isChecked());
        assertEquals(View.VISIBLE, noText.findViewById(R.id.no_activation).getVisibility());
    }

    @Test
    public void downloadShowsProgressThenOpensThePlayer() throws Exception {
        BookActivity activity = open(client.resolveBook(found("alice")));
        ShadowDownloadManager.ShadowRequest request = startDownload(activity);
        // The URL and the saved file name "11.epub" both come from the book's Gutenberg id, 11.
        assertEquals("https://www.gutenberg.org/ebooks/11.epub.noimages", request.getUri().toString());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // 50 of 200 bytes is 50 / 200 = 25%; the screen's poll reads these values and writes "25%"
        // into the dialog once await advances the looper.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(200);
        request.setBytesSoFar(50);
        await(() -> "25%".contentEquals(message.getText()));

        // The download service's part: fetch the file from the web stand-in and mark it done.
        try (InputStream in = new URL(WebRoute.route(request.getUri().toString())).openStream()) {
            Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The next poll sees success and opens the player with the file name and TEXT_EXTRA set.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("11.epub", player.getStringExtra("EPUB_FILENAME_DATA_EXTRA"));
        assertTrue(player.getBooleanExtra("TEXT_EXTRA", false));
    }

    @Test
    public void failedDownloadToastsAndForgetsTheRequest() throws Exception {
        BookActivity activity = open(client.resolveBook(found("alice")));
        startDownload(activity).setStatus(DownloadManager.STATUS_FAILED);
        // On failure the screen removes the request from the manager, shows the toast and drops
        // the "11.epub" key, so a later click starts a new download.
        await(() -> downloads().getRequestCount() == 0);
        assertEquals(activity.getString(R.string.book_download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.actionButton.isEnabled());
        assertFalse(activity.getSharedPreferences("downloads", 0).contains("11.epub"));
    }

    @Test
    public void cancelRemovesTheRequest() throws Exception {
        BookActivity activity = open(client.resolveBook(found("alice")));
        startDownload(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels; idle() runs the work posted by the click before the request
        // count, the dialog state and the button are checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads().getRequestCount());
        assertFalse(dialog.isShowing());
        assertTrue(activity.actionButton.isEnabled());

        // Back on the dialog cancels it the same way.
        startDownload(activity);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads().getRequestCount());
        assertFalse(again.isShowing());
        assertTrue(activity.actionButton.isEnabled());
    }

    @Test
    public void recreationResumesTheDownloadOnceAndACancelSticks() throws Exception {
        ActivityController<BookActivity> screen = screen(client.resolveBook(found("alice")));
        startDownload(screen.get());
        // The new instance finds the enqueued download, marks downloadStarting and shows the
        // progress dialog again.
        screen.recreate();
        assertTrue(screen.get().downloadStarting);
        AlertDialog resumed = (AlertDialog) ShadowDialog.getLatestDialog();
        resumed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the cancel, a second recreation must not resume anything: no pending request and
        // downloadStarting false.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().downloadStarting);
        assertEquals(0, downloads().getRequestCount());
        assertTrue(screen.get().actionButton.isEnabled());
    }

    @Test
    public void playWithoutTextOpensThePlayerAtOnce() throws Exception {
        BookActivity activity = open(client.resolveBook(found("alice")));
        // Unchecking text leaves audio only, so the click opens the player at once with TEXT_EXTRA
        // false and enqueues nothing.
        activity.textCheckBox.performClick();
        activity.findViewById(R.id.action_button).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertFalse(player.getBooleanExtra("TEXT_EXTRA", true));
        assertEquals(0, downloads().getRequestCount());
    }
}
