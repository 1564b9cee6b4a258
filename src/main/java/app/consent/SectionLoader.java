/*
 * Reads one section's body from the activity's sections and posts it to the activity's handler as
 * a SectionTextTask. On an IO or runtime failure it posts an ErrorTask with code 5 instead. The
 * position value is passed along as the generation tag.
 */
package app.consent;

import app.media.ErrorTask;
import app.media.SectionTextTask;

import android.os.Handler;

import java.io.IOException;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Extracts one section's text on the worker thread, then posts it to the main handler. */
public final class SectionLoader implements Runnable {
  public final PlayerActivity mActivity;
  public final int section;
  public final int position;

  public SectionLoader(PlayerActivity activity, int section, int position) {
    mActivity = activity;
    this.section = section;
    this.position = position;
  }

  @Override
  public final void run() {
    // The generation goes with the result, so the receiver can tell it apart from a newer load.
    int generation = position;
    PlayerActivity activity = mActivity;
    Handler handler = activity.handler;
    try {
      String content = activity.sections.sectionBody(section);
      handler.post(new SectionTextTask(activity, generation, content, 4));
    } catch (IOException | RuntimeException e) {
      handler.post(new ErrorTask(activity, generation, 5));
    }
  }
}
