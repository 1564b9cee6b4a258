package app.consent;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Single taps toggle the chrome, unless another section load started since the touch went down. */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
  public int lastTapSection;
  public final PlayerActivity mActivity;

  public PlayerGestureListener(PlayerActivity activity) {
    mActivity = activity;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    // A single tap is confirmed only after the tap timeout. Recording the generation here lets a
    // tap be ignored if a section load started in between.
    lastTapSection = mActivity.loadGeneration;
    // GestureDetector reports later tap events only if onDown returns true.
    return true;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    if (lastTapSection == mActivity.loadGeneration) {
      PlayerActivity activity = mActivity;
      WebView.HitTestResult result = activity.webView.getHitTestResult();
      // Only taps that hit no link, image or other target toggle the chrome.
      boolean nonTextTap = result == null || result.getType() == WebView.HitTestResult.UNKNOWN_TYPE;
      if (activity.sectionReady && nonTextTap) {
        // In full screen the tap toggles the hidden chrome. Otherwise it toggles the controls.
        if (activity.fullScreenReading) {
          activity.setChromeHidden(!activity.chromeHidden);
        } else {
          activity.setControlsVisible(!activity.controlsVisible);
        }
      }
    }
    // Returning false means the tap is never consumed.
    return false;
  }
}
