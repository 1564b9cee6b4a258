/*
 * Runs one of three jobs for PlayerActivity, chosen by the index: save the scroll position, load
 * the book, or show the load error. The load job reports back by posting to the activity's
 * handler, either a BookLoadedTask on success or a new PlayerTask with index 2 on failure.
 */
package app.consent;

import app.playback.BookLoadedTask;

import android.os.Handler;

import java.io.IOException;

import sanity.epubreader.EpubReader;
import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Saves the scroll position, loads the book, or shows the load error, depending on the action. */
public final class PlayerTask implements Runnable {
  public final int mAction;
  public final PlayerActivity mActivity;

  public PlayerTask(PlayerActivity activity, int action) {
    mActivity = activity;
    mAction = action;
  }

  @Override
  public final void run() {
    PlayerActivity activity = mActivity;
    switch (mAction) {
    case 0:
      activity.saveScrollPosition();
      break;
    case 1:
      Handler handler = activity.handler;
      try {
        // Opens the stored EPUB and restores the saved section before handing the reader to
        // BookLoadedTask.
        EpubReader stored = new EpubReader(DownloadController.getEpubFile(activity, activity.bookKey));
        activity.restoreSavedSection(stored);
        handler.post(new BookLoadedTask(activity, stored, 9));
        return;
      } catch (IOException | RuntimeException e) {
        // IO and runtime failures alike end in showLoadError, run through the handler rather than
        // from here.
        handler.post(new PlayerTask(activity, 2));
      }
      break;
    default:
      activity.showLoadError();
      break;
    }
  }
}
