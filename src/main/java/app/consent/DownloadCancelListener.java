/*
 * Forwards the Cancel click to the DownloadController held in target; action and the clicked
 * button index are ignored.
 */
package app.consent;

import android.content.DialogInterface;

import sanity.learnenglishwithaudiobooks.DownloadController;

/** The download dialog's Cancel button. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
  public final int action;
  public final Object target;

  public DownloadCancelListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
      ((DownloadController) target).cancelDownload();
  }
}
