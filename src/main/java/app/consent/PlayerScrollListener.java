package app.consent;

import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * Fires on WebView scroll. Counts vertical scroll changes, hides the chrome when a touch drags
 * past the touch slop, and restarts the delayed task posted after scrolling.
 */
public final class PlayerScrollListener implements View.OnScrollChangeListener {
  public final PlayerActivity mActivity;

  public PlayerScrollListener(PlayerActivity activity) {
    mActivity = activity;
  }

  @Override
  public final void onScrollChange(
      View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    PlayerActivity activity = mActivity;
    // This counts every vertical change, even before the section is ready. A pending scroll
    // restore is dropped if this count has moved.
    if (scrollY != oldScrollY) activity.unusedCounter++;
    if (!activity.sectionReady) return;
    // The chrome is hidden only by a drag more than the touch slop away from the finger-down
    // position. Scrolls made with no finger down never hide it.
    if (activity.pageLoading && !activity.chromeHidden
        && Math.abs(scrollY - activity.unusedIndex)
            > ViewConfiguration.get(activity).getScaledTouchSlop()) {
      if (activity.fullScreenReading) activity.setChromeHidden(true);
      else if (activity.controlsVisible) activity.setControlsVisible(false);
    }

    Handler handler = activity.handler;
    // Removing before posting keeps a single pending run, which fires 500 ms after the last scroll
    // change.
    handler.removeCallbacks(activity.loadBookTask);
    handler.postDelayed(activity.loadBookTask, 500);
  }
}
