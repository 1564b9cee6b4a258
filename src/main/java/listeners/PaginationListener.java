/*
 * Item click handler for the search list, where activity.results mixes books with one marker
 * entry, activity.searchData, that stands for the footer.
 */
package listeners;

import android.content.Intent;

import audiobook.data.AudiobookData;

import sanity.learnenglishwithaudiobooks.OnItemClickListener;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

/**
 * Kind 7: taps in the search results. The footer loads the next page (unless a page is loading);
 * a book opens BookActivity.
 */
public final class PaginationListener implements OnItemClickListener {
    public final int kind;
    public final SearchActivity activity;

    public PaginationListener(int kind, SearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // A position that no longer fits the list is ignored.
        if (position < 0 || position >= activity.results.size()) {
            return;
        }
        AudiobookData item = activity.results.get(position);
        // Identity comparison: only the exact searchData object counts as the footer; any other
        // item, even an equal one, opens a book.
        if (item != activity.searchData) {
            activity.startActivity(new Intent(activity, BookActivity.class).putExtra("AUDIOBOOK_DATA_EXTRA", item));
            return;
        }
        // Ignoring taps while a page loads keeps the same page from being requested twice.
        if (activity.loading) {
            return;
        }
        // The footer is removed and the adapter told before page is bumped and startSearch fetches
        // the next page.
        activity.results.remove(position);
        activity.adapter.observable.notifyItemRangeRemoved(position, 1);
        activity.page++;
        activity.startSearch();
    }
}
