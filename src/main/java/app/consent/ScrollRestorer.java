/*
 * When run, posts a ScrollPositionCallback to the WebView if restoring is set and the activity
 * still shows the same ready section. The section is judged the same when its chrome, load and
 * scroll counters match the values captured here. The callback checks them again when the frame is
 * drawn.
 */
package app.consent;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * Registers a visual-state callback that restores the scroll position, if the section is still
 * shown and nothing changed since this was scheduled.
 */
public final class ScrollRestorer implements Runnable {
  public final PlayerActivity activity;
  public final boolean restoring;
  public final int chapter;
  public final int page;
  public final int lineIndex;
  public final int textSize;
  public final int fraction;
  public final float section;

  public ScrollRestorer(PlayerActivity activity, boolean restoring, int chapter, int page,
      int lineIndex, int textSize, int fraction, float section) {
    this.activity = activity;
    this.restoring = restoring;
    this.chapter = chapter;
    this.page = page;
    this.lineIndex = lineIndex;
    this.textSize = textSize;
    this.fraction = fraction;
    this.section = section;
  }

  @Override
  public final void run() {
    // A mismatch in any counter means a newer load, chrome change or scroll happened, so the stale
    // restore is dropped.
    if (restoring && !activity.destroyed && activity.sectionReady
        && chapter == activity.chromeUpdateCount && page == activity.loadGeneration
        && lineIndex == activity.unusedCounter) {
      // The arguments go in the order the callback's constructor takes them. textSize becomes the
      // width it compares, fraction becomes its saved offset and section becomes its fraction.
      activity.webView.postVisualStateCallback(chapter,
          new ScrollPositionCallback(activity, chapter, page, lineIndex, textSize, fraction, section));
    }
  }
}
