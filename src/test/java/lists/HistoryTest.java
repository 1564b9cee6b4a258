/*
 * Checks HistoryActivity's list of progress records saved through UserDataStore, and what a row
 * tap or the empty-state snackbar starts. Each test saves its records before opening the activity,
 * because the list is read when the activity is set up. Rows are inspected through the
 * RecyclerView's view holders. Started activities are read from the intent captured by
 * Robolectric's shadow.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import audiobook.data.AudiobookData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;

import testsupport.Toolbars;

/** HistoryActivity opened from the home bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every record shares the same author, site and source URL, so titles alone tell rows apart.
     * Section, time, percent and the show-text flag vary per call, and audio is always on.
     */
    private void save(String title, int section, int time, int percent, boolean text) {
        AudiobookData book = new AudiobookData();
        book.setTitle(title);
        book.setAuthor("Jane Austen");
        book.setSite("livribox.org");
        book.setSourceText("https://www.gutenberg.org/ebooks/158");
        UserAudiobookData data = new UserAudiobookData();
        data.setAudiobookData(book);
        data.setSectionNum(section);
        data.setTime(time);
        data.setCompletePercentage(percent);
        data.setPlayAudio(true);
        data.setShowTextChecked(text);
        // Records are saved in call order, so a later call makes the more recent entry.
        UserDataStore.save(app, data);
    }

    private static HistoryActivity open() {
        return Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
    }

    @Test
    public void savedBooksShowMostRecentFirstWithProgressAndATapResumesInThePlayer() {
        save("Pride and Prejudice", 1, 30, 20, false);
        save("Emma", 4, 125, 65, true);
        HistoryActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.book_list);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Emma was saved second yet sits at position 0, which shows the list runs newest first.
        assertEquals(2, activity.historyAdapter.getItemCount());
        assertEquals("Emma", ((TextView) first.findViewById(R.id.bookTitle)).getText().toString());
        // The progress bar shows the stored complete percentage unchanged, 65 here.
        assertEquals(65, ((ProgressBar) first.findViewById(R.id.completeProgress)).getProgress());
        assertEquals("Pride and Prejudice", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.bookTitle)).getText().toString());

        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.PlayerActivity", intent.getComponent().getClassName());
        assertEquals("Emma", ((AudiobookData) intent.getSerializableExtra("AUDIOBOOK_DATA_EXTRA")).getTitle());
        // Section and time reach PlayerActivity exactly as saved, and the -1 defaults make a
        // missing extra fail the check.
        assertEquals(4, intent.getIntExtra("SECTION_NUM_EXTRA", -1));
        assertEquals(125, intent.getIntExtra("TIME_NUM_EXTRA", -1));
        assertTrue(intent.getBooleanExtra("TEXT_EXTRA", false));
        assertTrue(intent.getBooleanExtra("AUDIO_EXTRA", false));
        // The expected file name is the number ending the source URL, 158, followed by .epub.
        assertEquals("158.epub", intent.getStringExtra("EPUB_FILENAME_DATA_EXTRA"));
    }

    @Test
    public void emptyHistoryOffersTheTopCharts() {
        HistoryActivity activity = open();
        // With nothing saved, the activity shows a snackbar whose action leads to the book lists.
        View action = activity.findViewById(R.id.snackbar_action);
        assertEquals("No books in your history yet",
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());

        action.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy", intent.getComponent().getClassName());
        // No category extra is set, so the uncategorised list opens (the top charts in the test's
        // name), not a category list.
        assertFalse(intent.hasExtra("CATEGORY_EXTRA"));
        // Clicking the action also dismisses the snackbar, so its text view is no longer found in
        // the hierarchy.
        assertTrue(activity.findViewById(R.id.snackbar_text) == null);

        // The toolbar's back button closes the screen.
        Toolbars.tapNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }
}
