/*
 * Handles the confirm button of the history reset dialog shown by PrefsClickListener. It deletes
 * the history books file and then refreshes reminders. Finally it shows a toast. Only action 0 is
 * handled, and any other action does nothing.
 */
package app.consent;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AtomicFile;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import logging.CrashLog;
import reminders.ReminderUtils;

import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.PrefsActivity;

/** Confirms the history reset (the download dialog's Cancel moved to DownloadCancelListener). */
public final class ResetDialogListener implements DialogInterface.OnClickListener {
  public final int action;
  public final Object target;

  public ResetDialogListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  switch (action) {
    case 0: {
      // Action 0 expects the target to be the settings fragment.
      Fragment fragment = (PrefsActivity.PrefsFragment) target;
      Context context = fragment.requireContext();
      // Deletion holds the UserDataStore.class lock, so it cannot interleave with other code
      // synchronized on that class.
      synchronized (UserDataStore.class) {
        try {
          // A failed delete is logged and does not stop the reminder refresh and toast that
          // follow.
          new AtomicFile(context.getFileStreamPath("HISTORY_BOOKS_FILE")).delete();
        } catch (Exception e) {
          CrashLog.log("Deleting exception - HISTORY_BOOKS_FILE");
        }
      }
      // Runs after the delete, so reminders are refreshed with the history gone.
      ReminderUtils.update(context);
      Toast.makeText(fragment.requireContext(), 2131886264, Toast.LENGTH_SHORT).show();
      break;
    }
    }
  }
}
