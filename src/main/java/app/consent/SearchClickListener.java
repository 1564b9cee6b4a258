/*
 * Handles the search screen's two buttons: index 0 closes the screen and any other index starts a
 * search.
 */
package app.consent;

import android.view.View;

import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

/** The two search-screen click handlers, dispatched on an index. */
public final class SearchClickListener implements View.OnClickListener {
  public final int mAction;
  public final SearchActivity mActivity;

  public SearchClickListener(SearchActivity activity, int action) {
    mAction = action;
    mActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    SearchActivity activity = mActivity;
    switch (mAction) {
    case 0:
      activity.finish();
      break;
    default:
      // An empty query starts nothing.
      if (!activity.query.isEmpty()) activity.startSearch();
      break;
    }
  }
}
