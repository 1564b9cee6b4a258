package app.consent;

import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import ads.webview.ReaderWebViewClient;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * Restores the scroll position on the first drawn frame of a loaded section and marks the
 * section ready. Keyed to the section load that started it, so a stale frame does nothing.
 */
public final class ScrollRestoreCallback extends WebView.VisualStateCallback {
  public final WebView webView;
  public final int section;
  public final ReaderWebViewClient owner;

  public ScrollRestoreCallback(ReaderWebViewClient owner, int section, WebView webView) {
    this.owner = owner;
    this.section = section;
    this.webView = webView;
  }

  @Override
  public void onComplete(long frame) {
    PlayerActivity activity = (PlayerActivity) owner.target;
    // A frame from an earlier load or a destroyed activity changes nothing.
    if (activity.destroyed || section != activity.loadGeneration) return;

    // An exact saved offset wins; otherwise the stored fraction of the scroll range is used.
    float fraction = activity.prefs.getFloat(activity.bookKey + ":scroll:" + activity.currentSectionIndex, 0f);
    // For example, a saved 1500 with max 1200 gives 1200. With no saved offset (-1), fraction 0.25
    // and max 1200 give 300, and a missing fraction gives the top.
    int target = activity.savedSectionIndex >= 0
        ? Math.min(activity.savedSectionIndex, activity.getMaxScroll())
        : Math.round(activity.getMaxScroll() * fraction);
    webView.scrollTo(0, target);
    // This is reset to -1 so that later restores use the fraction.
    activity.savedSectionIndex = -1;
    // sectionReady is set only here. Taps, drag hiding and scroll restores stay inactive until it
    // is true.
    activity.sectionReady = true;
    activity.prefs.edit().putInt(activity.bookKey + ":section", activity.currentSectionIndex).apply();
    // Start timing only once the section is shown and scrolled.
    if (activity.resumed && activity.sessionStartTime == 0L)
      activity.sessionStartTime = SystemClock.elapsedRealtime();
    activity.findViewById(R.id.reader_loading).setVisibility(View.GONE);
  }
}
