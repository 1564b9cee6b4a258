/*
 * Feeds every touch to the gesture detector and records the drag state that PlayerScrollListener
 * and ScrollPositionCallback read.
 */
package app.consent;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Routes touches to the gesture detector and tracks whether a finger is down. */
public final class PlayerTouchListener implements View.OnTouchListener {
  public final PlayerActivity mActivity;
  public final GestureDetector mDetector;

  public PlayerTouchListener(PlayerActivity activity, GestureDetector detector) {
    mActivity = activity;
    mDetector = detector;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    PlayerActivity activity = mActivity;
    mDetector.onTouchEvent(event);
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      activity.pageLoading = true;
      // The scroll offset at touch-down is the baseline that PlayerScrollListener compares against
      // the touch slop.
      activity.unusedIndex = activity.webView.getScrollY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
      activity.pageLoading = false;
    }
    // Returning false leaves the WebView to handle the touch itself, such as scrolling.
    return false;
  }
}
