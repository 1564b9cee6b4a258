/*
 * Passes submitted search text to SearchActivity.submitQuery and ignores typing in progress.
 */
package app.consent;

import androidx.appcompat.widget.SearchView;

import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

/** The search field's listener: a submitted query runs the search and the field loses focus. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchActivity activity;
    public final SearchView searchView;

    public SearchQueryListener(SearchActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.activity.submitQuery(query);
        this.searchView.clearFocus();
        // True marks the submission as handled by this listener, so the SearchView skips its own
        // default submit action.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // False leaves each text change to the SearchView's default handling, and no search runs
        // while typing.
        return false;
    }
}
