/*
 * Exercises the home IxdeMexFragment hosted in MenuActivity: the current-book card, the popular
 * row, the bookshelf row, and the intents each control starts. open() builds the activity and
 * takes the first fragment from the support FragmentManager. It then pumps the main looper until
 * loading has ended and the popular spinner is hidden, so every test begins with its rows filled
 * or their empty views shown. Catalogue responses come through the WebStandIn rule. Any saved
 * progress must be written with UserDataStore before open(), because the card is filled during
 * setup.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.books.BookUtils;
import app.ixdemex.IxdeMexFragment;

import audiobook.data.AudiobookData;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

import testsupport.WebStandIn;

/** The home fragment in MenuActivity, which the launcher reaches after the splash. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final WebStandIn web = new WebStandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshCatalogue() {
        // The cache is static, so it is cleared here; each test then fetches the catalogue through
        // the rule, and a failWith set in the test takes effect.
        CompatHelper.catalogCache = null;
    }

    private static MenuActivity open() throws InterruptedException {
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The home fragment is the first one the manager holds, and the cast throws if another
        // fragment comes first.
        IxdeMexFragment fragment = (IxdeMexFragment) host.getSupportFragmentManager().fragments.get(0);
        // The test waits on both the loading flag and the popular spinner, so that row counts and
        // empty views are read only once both show the load has finished.
        Waits.until(() -> !fragment.loading
                && fragment.rootView.findViewById(R.id.popular_progress).getVisibility() == View.GONE);
        return host;
    }

    private static String text(MenuActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static int rows(MenuActivity host, int id) {
        // This counts adapter items, which include rows not yet laid out, unlike a view holder
        // lookup.
        return ((RecyclerView) host.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void withoutABookTheCardInvitesAndShelfAndPreviewComeFromTheCatalogue() throws Exception {
        MenuActivity host = open();
        // With no saved progress, the card shows invitation texts instead of a book.
        assertEquals("You have no current book", text(host, R.id.currentBookInfo));
        assertEquals("Select a book", text(host, R.id.currentBookTitle));
        // The popular row holds 3 books. Its first is the same book BookListTest finds first on
        // the new tab.
        assertEquals(3, rows(host, R.id.popular_list));
        assertEquals("The Call of the Wild", ((TextView) ((RecyclerView) host.findViewById(R.id.popular_list))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_textView)).getText().toString());
        assertTrue(rows(host, R.id.shelf_list) > 0);
        assertEquals(View.GONE, host.findViewById(R.id.shelf_empty).getVisibility());

        // With no current book, tapping the card opens the popular list rather than the player.
        host.findViewById(R.id.player_preview).performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy", list.getComponent().getClassName());
        assertEquals("COLLECT_POPULAR_ACTION", list.getAction());
        host.findViewById(R.id.view_all_collection).performClick();
        assertEquals("COLLECT_POPULAR_ACTION", shadowOf(host).getNextStartedActivity().getAction());
        // view_all_popular leads to COLLECT_NEW_ACTION, the same target as the download navigation
        // item, while view_all_collection leads to the popular action.
        host.findViewById(R.id.view_all_popular).performClick();
        Intent fresh = shadowOf(host).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy", fresh.getComponent().getClassName());
        assertEquals("COLLECT_NEW_ACTION", fresh.getAction());

        // The shelf shown is remembered for the next start.
        Set<String> shown = new HashSet<>();
        // Collects the keys of the books the fragment put on the shelf, to compare them with what
        // it persisted.
        for (Object shelved : ((IxdeMexFragment) host.getSupportFragmentManager().fragments.get(0)).bookshelfItems)
            shown.add(BookUtils.bookKey((AudiobookData) shelved));
        // The shelf is stored as a string set under last_books in the bookshelf preferences. Set
        // equality means the same books in any order.
        assertEquals(shown, app.getSharedPreferences("bookshelf", 0).getStringSet("last_books", null));

        ((RecyclerView) host.findViewById(R.id.popular_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent book = shadowOf(host).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.BookActivity", book.getComponent().getClassName());
        assertEquals("The Call of the Wild", ((AudiobookData) book.getSerializableExtra("AUDIOBOOK_DATA_EXTRA")).getTitle());
    }

    @Test
    public void aSavedBookFillsTheCardAndResumesInThePlayer() throws Exception {
        AudiobookData book = new AudiobookData();
        book.setTitle("Emma");
        book.setAuthor("Jane Austen");
        book.setSite("livribox.org");
        book.setSourceText("https://www.gutenberg.org/ebooks/158");
        UserAudiobookData saved = new UserAudiobookData();
        saved.setAudiobookData(book);
        saved.setSectionNum(4);
        saved.setTime(125);
        saved.setCompletePercentage(65);
        saved.setPlayAudio(true);
        // The record is saved before open(), so the card finds it during setup.
        UserDataStore.save(app, saved);

        MenuActivity host = open();
        assertEquals("Current book", text(host, R.id.currentBookInfo));
        assertEquals("Emma", text(host, R.id.currentBookTitle));
        // sectionNum 4 appears as Section 5 because the card counts sections from 1, while the
        // saved 65 percent is shown as is.
        assertEquals("Section 5, 65% done", text(host, R.id.currentBookAuthor));

        // With a current book, the card resumes in PlayerActivity at the saved section and time
        // instead of opening a list.
        host.findViewById(R.id.player_preview).performClick();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.PlayerActivity", player.getComponent().getClassName());
        assertEquals(4, player.getIntExtra("SECTION_NUM_EXTRA", -1));
        assertEquals(125, player.getIntExtra("TIME_NUM_EXTRA", -1));
        assertEquals("158.epub", player.getStringExtra("EPUB_FILENAME_DATA_EXTRA"));
    }

    @Test
    public void withTheCatalogueDownBothRowsSayEmptyAndTheRetryLoads() throws Exception {
        // Both rows draw on the catalogue, so one failure leaves both empty.
        WebStandIn.failWith(503);
        MenuActivity host = open();
        assertEquals(View.VISIBLE, host.findViewById(R.id.popular_empty).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.shelf_empty).getVisibility());
        assertEquals(0, rows(host, R.id.popular_list));

        WebStandIn.failWith(0);
        // Each empty view acts as a retry, and both are clicked so both rows reload. The wait then
        // needs 3 popular rows and a non-empty shelf.
        host.findViewById(R.id.popular_empty).performClick();
        host.findViewById(R.id.shelf_empty).performClick();
        Waits.until(() -> rows(host, R.id.popular_list) == 3 && rows(host, R.id.shelf_list) > 0);
        assertEquals(View.GONE, host.findViewById(R.id.popular_empty).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.shelf_empty).getVisibility());
    }

    @Test
    public void eachBottomNavigationItemOpensItsScreen() throws Exception {
        MenuActivity host = open();
        // Bottom navigation items are clicked by their menu ids, and each starts a separate
        // activity, read back from the shadow.
        host.findViewById(R.id.action_search).performClick();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.SearchActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.action_history).performClick();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.HistoryActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The download item starts the list screen on its new-books action.
        host.findViewById(R.id.action_download).performClick();
        Intent fresh = shadowOf(host).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy", fresh.getComponent().getClassName());
        assertEquals("COLLECT_NEW_ACTION", fresh.getAction());
    }

    @Test
    public void aCategoryPickedInTheDialogOpensItsList() throws Exception {
        MenuActivity host = open();
        host.findViewById(R.id.action_category).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The position is looked up in the categories resource, so the test follows the array's
        // order. indexOf would give -1 if sci-fi were missing.
        String[] categories = host.getResources().getStringArray(R.array.categories);
        int sciFi = java.util.Arrays.asList(categories).indexOf("sci-fi");
        assertTrue(java.util.Arrays.asList(categories).contains("poem"));
        // Clicking the item at that index makes the picked name the category extra of the started
        // intent.
        shadowOf(dialog).clickOnItem(sciFi);

        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy", list.getComponent().getClassName());
        assertEquals("COLLECT_CATEGORY_ACTION", list.getAction());
        assertEquals("sci-fi", list.getStringExtra("CATEGORY_EXTRA"));
    }
}
