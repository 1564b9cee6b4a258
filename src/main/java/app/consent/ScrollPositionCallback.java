package app.consent;

import android.view.View;
import android.webkit.WebView;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * Restores the scroll position once the frame is drawn, unless the activity's load, chrome or
 * scroll counters changed since it was scheduled or a finger is down. With the same view width
 * the saved offset is used, otherwise the saved fraction of the scroll range.
 */
public final class ScrollPositionCallback extends WebView.VisualStateCallback {
  public final int section;
  public final int chapter;
  public final int page;
  public final int viewWidth;
  public final float fraction;
  public final PlayerActivity activity;
  public final int fallbackOffset;

  public ScrollPositionCallback(PlayerActivity activity, int section, int chapter, int page,
      int viewWidth, int fallbackOffset, float fraction) {
    this.activity = activity;
    this.section = section;
    this.chapter = chapter;
    this.page = page;
    this.viewWidth = viewWidth;
    this.fallbackOffset = fallbackOffset;
    this.fraction = fraction;
  }

  @Override
  public void onComplete(long frameCompletion) {
    // pageLoading is true while a finger is down, so a restore never moves the page under a user's
    // drag.
    if (activity.destroyed || activity.pageLoading || !activity.sectionReady
        || section != activity.chromeUpdateCount || chapter != activity.loadGeneration
        || page != activity.unusedCounter) return;
    View webView = activity.webView;
    int scroll;
    // With the same width the layout is taken to be unchanged. Otherwise the fraction is used, for
    // example 0.5 of 3000 gives 1500.
    if (webView.getWidth() == viewWidth) {
      scroll = Math.min(fallbackOffset, activity.getMaxScroll());
    } else {
      scroll = Math.round(fraction * activity.getMaxScroll());
    }
    webView.scrollTo(0, scroll);
  }
}
