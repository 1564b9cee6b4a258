/*
 * Applies a finished page load to BookListFragment's items list and adapter. The view captured
 * when the load began is compared by identity with fragment.rootView to decide whether the result
 * still applies.
 */
package app.media;

import android.view.View;

import app.catalogue.SearchPage;
import app.ixdemex.BookListFragment;

import sanity.learnenglishwithaudiobooks.R;

/**
 * Shows a loaded catalogue page in a BookListFragment on the main thread: appends the books not
 * yet listed, adds the footer when more pages exist, hides the progress bar. A page for a view
 * that is no longer the fragment's is dropped.
 */
public final class UiRunnable implements Runnable {
    public final BookListFragment fragment;
    public final View view;
    public final SearchPage page;
    public final int pageNumber;
    public final int kind;

    public UiRunnable(BookListFragment fragment, View view, SearchPage page, int pageNumber, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.page = page;
        this.pageNumber = pageNumber;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The comparison is by identity: a recreated rootView, even with the same layout, drops
        // this page and leaves loading as it was.
        if (fragment.rootView != this.view) {
            return;
        }
        fragment.loading = false;
        this.view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        for (Object item : this.page.items) {
            // contains() uses the items' equals(), so an item repeated across pages keeps its
            // first position.
            if (!fragment.items.contains(item)) {
                fragment.items.add(item);
            }
        }
        if (this.page.hasMore) {
            fragment.items.add(fragment.pagingData);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
