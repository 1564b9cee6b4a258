/*
 * Drives SearchActivity by submitting queries into its SearchView and waiting until the activity's
 * loading flag clears. It then reads the results, the searchData footer, and the retry and empty
 * views. The controller is kept in a field so one test can recreate the activity and take the new
 * instance from it. Responses come through the WebStandIn rule, and the static catalogue cache is
 * cleared before each activity is built.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import audiobook.data.AudiobookData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

import testsupport.Toolbars;
import testsupport.WebStandIn;

/** SearchActivity opened from the home bottom navigation, queried through its search field. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final WebStandIn web = new WebStandIn();

    /**
     * Kept because recreate() replaces the instance, and activity must be refreshed from the
     * controller afterwards.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void open() {
        CompatHelper.catalogCache = null;
        controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        activity = controller.get();
    }

    private void submit(String query) throws InterruptedException {
        ((SearchView) activity.findViewById(R.id.searchSearchView)).setQuery(query, true);
        Waits.until(() -> !activity.loading);
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.searchRecView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void queryShowsItsFirstPageTheFooterTheNextAndATapOpensTheBook() throws Exception {
        submit("a");
        assertEquals(26, activity.results.size());
        // As in the book lists, the first page is 25 results plus the searchData footer at
        // position 25.
        assertTrue(activity.results.get(25) == activity.searchData);
        assertEquals(View.GONE, activity.findViewById(R.id.searchProgressBar).getVisibility());

        row(25).findViewById(R.id.btnPrivacy).performClick();
        Waits.until(() -> !activity.loading);
        // The footer tap grows the list from 26 to 27 items, with the next page's book last at
        // position 26.
        assertEquals(27, activity.results.size());
        assertEquals("Leaves of Grass", activity.results.get(26).getTitle());

        // Position 0 is the first result of the first page, so BookActivity receives that book.
        row(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("sanity.learnenglishwithaudiobooks.activities.BookActivity", opened.getComponent().getClassName());
        assertEquals("Pride and Prejudice", ((AudiobookData) opened.getSerializableExtra("AUDIOBOOK_DATA_EXTRA")).getTitle());
    }

    @Test
    public void queryWithoutMatchesSaysNoResults() throws Exception {
        // A query that matches nothing leaves results empty and shows the noResults text.
        submit("zzzz");
        TextView empty = activity.findViewById(R.id.noResults);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No results", empty.getText().toString());
        assertTrue(activity.results.isEmpty());

        // The toolbar's back button closes the screen.
        Toolbars.tapNavigation(activity.findViewById(R.id.materialToolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSearchShowsRetryWhichSearchesAgain() throws Exception {
        // Set before submitting, so the first search fails.
        WebStandIn.failWith(503);
        submit("twain");
        View retry = activity.findViewById(R.id.searchRetryBtn);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.searchProgressBar).getVisibility());

        WebStandIn.failWith(0);
        // Retry repeats the last query, twain, which yields 2 results once failures are switched
        // off.
        retry.performClick();
        Waits.until(() -> !activity.loading);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(2, activity.results.size());
    }

    @Test
    public void queryAndItsResultsSurviveRecreation() throws Exception {
        submit("twain");
        // Recreation rebuilds the activity. The query text and the 2 results come back, checked
        // after waiting for any reload to finish.
        controller.recreate();
        activity = controller.get();
        Waits.until(() -> !activity.loading);
        assertEquals("twain", ((SearchView) activity.findViewById(R.id.searchSearchView)).getQuery().toString());
        assertEquals(2, activity.results.size());
    }
}
