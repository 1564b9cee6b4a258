/*
 * Drives IxdeMexActiviy through Robolectric with the intent actions the home screen and the
 * category dialog send. It then inspects the two BookListFragment tabs held by the ViewPager's
 * FragmentListAdapter. Catalogue requests go through the WebStandIn rule: WebStandIn.failWith(503)
 * makes loads fail, and after failWith(0) they succeed again. Each test starts the activity, uses
 * Waits until the tab's loading flag clears, and then checks items, the paging footer and the
 * views. The static catalogue cache is cleared before every test so each one loads afresh.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.audiobook.ui.FragmentListAdapter;
import app.ixdemex.BookListFragment;

import audiobook.data.AudiobookData;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;

import testsupport.Toolbars;
import testsupport.WebStandIn;

/** IxdeMexActiviy started with the intents the home screen and the category dialog send. */
@RunWith(RobolectricTestRunner.class)
public class BookListTest {
    @Rule
    public final WebStandIn web = new WebStandIn();

    @Before
    public void freshCatalogue() {
        // CompatHelper.catalogCache is static, so without this a catalogue loaded by an earlier
        // test would be reused, and a failWith set in this test would never reach a request.
        CompatHelper.catalogCache = null;
    }

    private static IxdeMexActiviy start(Intent intent) {
        // setup() takes the activity through create, start and resume, so its fragments exist and
        // their first loads have begun when this returns.
        return Robolectric.buildActivity(IxdeMexActiviy.class, intent).setup().get();
    }

    private static Intent list(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), IxdeMexActiviy.class).setAction(action);
    }

    private static BookListFragment tab(IxdeMexActiviy activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Index 0 is the popular tab and index 1 the new tab; the cast throws if the adapter holds
        // another fragment type at that index.
        return (BookListFragment) ((FragmentListAdapter) pager.getAdapter()).fragments.get(index);
    }

    private static String title(BookListFragment fragment, int position) {
        return ((AudiobookData) fragment.items.get(position)).getTitle();
    }

    private static View row(BookListFragment fragment, int position) {
        RecyclerView list = fragment.rootView.findViewById(R.id.collection_books);
        // findViewHolderForAdapterPosition returns null for a position the RecyclerView has not
        // laid out, so this throws rather than returning a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void newBooksActionShowsTheFirstPageOfBothTabsOnTheNewTab() throws Exception {
        IxdeMexActiviy activity = start(list("COLLECT_NEW_ACTION"));
        BookListFragment popular = tab(activity, 0);
        BookListFragment newest = tab(activity, 1);
        // Both tabs load independently, so the wait covers both before anything is read.
        Waits.until(() -> !popular.loading && !newest.loading);

        assertEquals("Top charts", ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The new action selects tab 1, while the toolbar keeps the list screen's own title.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(26, popular.items.size());
        assertEquals("Pride and Prejudice", title(popular, 0));
        // The first page holds 25 books at positions 0 to 24, and position 25 is the very
        // pagingData object serving as the load-more footer, hence 26 items and an identity check.
        assertTrue(popular.items.get(25) == popular.pagingData);
        assertEquals("The Call of the Wild", title(newest, 0));
        assertEquals(View.GONE, popular.rootView.findViewById(R.id.progressBar).getVisibility());

        // The toolbar's back button closes the screen.
        Toolbars.tapNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void footerLoadsTheNextPageAndABookTapOpensItsDetail() throws Exception {
        IxdeMexActiviy activity = start(list("COLLECT_POPULAR_ACTION"));
        BookListFragment popular = tab(activity, 0);
        Waits.until(() -> !popular.loading);

        // btnPrivacy is the button inside the footer row at position 25, and clicking it fetches
        // the next page.
        row(popular, 25).findViewById(R.id.btnPrivacy).performClick();
        Waits.until(() -> !popular.loading);
        // The 25 books plus the 3 of the next page make 28, and the footer is gone, so position 27
        // holds the last new book.
        assertEquals(28, popular.items.size());
        assertEquals("Leaves of Grass", title(popular, 27));
        assertTrue(!popular.items.contains(popular.pagingData));

        // Position 26 is now a book row, the second of the new page, and tapping it starts
        // BookActivity with that book serialized in the extra.
        row(popular, 26).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.BookActivity", opened.getComponent().getClassName());
        assertEquals("The Call of the Wild", ((AudiobookData) opened.getSerializableExtra("AUDIOBOOK_DATA_EXTRA")).getTitle());
    }

    @Test
    public void categoryListShowsRetryWhenTheCatalogueFailsAndLoadsOnRetry() throws Exception {
        // Every catalogue request fails with status 503, set before the activity starts its first
        // load.
        WebStandIn.failWith(503);
        IxdeMexActiviy activity = start(list("COLLECT_CATEGORY_ACTION").putExtra("CATEGORY_EXTRA", "fantasy"));
        BookListFragment popular = tab(activity, 0);
        Waits.until(() -> !popular.loading);

        // The category extra "fantasy" becomes the upper-cased toolbar title.
        assertEquals("FANTASY", ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        TextView retry = popular.rootView.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, popular.rootView.findViewById(R.id.progressBar).getVisibility());
        assertTrue(popular.items.isEmpty());

        WebStandIn.failWith(0);
        retry.performClick();
        // The retry view hides as soon as it is clicked, before the new load finishes.
        assertEquals(View.GONE, retry.getVisibility());
        Waits.until(() -> !popular.loading);
        assertEquals(3, popular.items.size());
        assertEquals("Peter Pan", title(popular, 0));
    }
}
