/*
 * Merges one result page into SearchActivity's results list on the main thread and refreshes the
 * screen. index carries the request id the page was loaded for, and payload must be a SearchPage.
 * The merge appends only new items and may add the paging marker. It then notifies the adapter and
 * settles the progress and empty views.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import app.catalogue.SearchPage;

import audiobook.data.AudiobookData;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

// Shows a loaded search page.
public final class SearchResultTask implements Runnable {
    public final Object target;
    public final int index;
    public final Object payload;

    public SearchResultTask(Object target, int index, Object payload) {
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
                // target must be a SearchActivity; any other object throws ClassCastException
                // here.
                SearchActivity activity = (SearchActivity) this.target;
                // Pages for an older requestId, or for a destroyed activity, are ignored. loading
                // is cleared only for the current request.
                if (!activity.destroyed && this.index == activity.requestId) {
                    activity.loading = false;
                    SearchPage page = (SearchPage) this.payload;
                    // Items already in the list are skipped, so a repeated item keeps its first
                    // position. contains() is a linear scan per item.
                    for (AudiobookData item : page.items) {
                        if (!activity.results.contains(item)) {
                            activity.results.add(item);
                        }
                    }
                    // When more pages exist, searchData is appended after the items as a trailing
                    // entry.
                    if (page.hasMore) {
                        // searchData is added without the contains() check that the items go
                        // through.
                        activity.results.add(activity.searchData);
                    }
                    activity.adapter.notifyDataSetChanged();
                    activity.findViewById(R.id.searchProgressBar).setVisibility(View.GONE);
                    TextView empty = activity.findViewById(R.id.noResults);
                    // The text is set to no_results each time, even when the view ends up hidden.
                    empty.setText(R.string.no_results);
                    // The no-results text shows only when the merged list is still empty.
                    empty.setVisibility(activity.results.isEmpty() ? View.VISIBLE : View.GONE);
                }
    }
}
