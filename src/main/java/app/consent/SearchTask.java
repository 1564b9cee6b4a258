/*
 * Searches the catalogue cache for one page of results. Success is posted to the activity's
 * handler as a SearchResultTask and an IOException as an ErrorTask with code 6. Both carry
 * resultTarget so the receiver can match the reply.
 */
package app.consent;

import app.catalogue.SearchPage;
import app.media.ErrorTask;
import app.media.SearchResultTask;

import android.os.Handler;

import java.io.IOException;

import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

/** Fetches one search results page off the main thread, then posts the page to the main handler. */
public final class SearchTask implements Runnable {
  public final SearchActivity activity;
  public final String query;
  public final int page;
  public final int resultTarget;

  public SearchTask(SearchActivity activity, String query, int page, int resultTarget) {
    this.activity = activity;
    this.query = query;
    this.page = page;
    this.resultTarget = resultTarget;
  }

  @Override
  public final void run() {
    Handler handler = activity.handler;
    try {
      SearchPage loader = CompatHelper.getCatalogCache(activity.getApplicationContext())
          .searchArchive(null, page, query, false);
      handler.post(new SearchResultTask(activity, resultTarget, loader));
    } catch (IOException e) {
      handler.post(new ErrorTask(activity, resultTarget, 6));
    }
  }
}
