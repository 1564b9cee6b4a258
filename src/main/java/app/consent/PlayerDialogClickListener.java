/*
 * Handles picks from the player's dialogs. Action 0 loads a chosen section and action 1 asks
 * URLPlayerService to play one. Any other action runs the settings menu built by
 * PlayerControlClickListener action 4, whose item index selects text size, theme or full screen.
 * Settings are written to the activity's prefs and then applied to the live activity.
 */
package app.consent;

import androidx.appcompat.app.AppCompatDelegate;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import compat.ActivityDelegateImpl;

import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Handles the section pickers and the settings menu, dispatched on an index. */
public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {
  public final int mAction;
  public final PlayerActivity mActivity;

  public PlayerDialogClickListener(PlayerActivity activity, int action) {
    mAction = action;
    mActivity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int choice) {
    PlayerActivity activity = mActivity;
    switch (mAction) {
    case 0:
      dialog.dismiss();
      activity.setFollowAudio(false);
      activity.loadSection(choice);
      break;
    case 1: {
      dialog.dismiss();
      // The service receives the book data, the chosen section and whether text is shown, all
      // under the action string it switches on.
      Intent intent = new Intent("SECTION_CHOSEN_ACTION").putExtra("AUDIOBOOK_DATA_EXTRA", activity.audiobookData)
          .putExtra("SECTION_NUM_EXTRA", choice).putExtra("TEXT_EXTRA", activity.showText);
      intent.setClass(activity, URLPlayerService.class);
      activity.startService(intent);
      break;
    }
    default:
      // Saved before any change, so the reading position survives a text resize, a theme change or
      // a recreate.
      activity.saveScrollPosition();
      if (choice < 2) {
        // Text size steps by 2 and stays between 14 and 36.
        activity.prefs.edit()
            .putInt("textSize",
                Math.max(14, Math.min(36, activity.prefs.getInt("textSize", 20) + (choice == 0 ? -2 : 2))))
            .apply();
        activity.applyTextSize();
      } else if (choice == 6) {
        dialog.dismiss();
        boolean wasFullScreen = activity.fullScreenReading;
        boolean fullScreen = !wasFullScreen;
        activity.fullScreenReading = fullScreen;
        activity.prefs.edit().putBoolean("full_screen_reading", fullScreen).apply();
        activity.setChromeHidden(fullScreen);
        // The toast appears only when entering full screen, not when leaving it.
        if (!wasFullScreen) {
          Toast.makeText(activity, 2131886251, Toast.LENGTH_SHORT).show();
        }
      } else {
        // Maps menu index to stored theme: 2→1, 3→2, 4→3, and 5 (auto) →0.
        int theme = choice == 5 ? 0 : choice - 1;
        int currentTheme = activity.prefs.getInt("theme", 0);
        dialog.dismiss();
        // Choosing the current theme only dismisses the dialog.
        if (currentTheme != theme) {
          activity.prefs.edit().putInt("theme", theme).apply();
          // Among themes 0 to 2 the night mode changes in place: 2 is night, 1 is day, and 0 follows
          // the system.
          if (currentTheme != 3 && theme != 3) {
            int nightMode;
            if (theme == 2 || theme == 3) {
              nightMode = AppCompatDelegate.MODE_NIGHT_YES;
            } else if (theme == 1) {
              nightMode = AppCompatDelegate.MODE_NIGHT_NO;
            } else {
              nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            }
            ActivityDelegateImpl delegateImpl = (ActivityDelegateImpl) activity.getDelegate();
            if (delegateImpl.localNightMode != nightMode) {
              delegateImpl.localNightMode = nightMode;
              // The delegate's mode is always updated, but it is applied immediately only once the
              // delegate has been created.
              if (delegateImpl.created) {
                delegateImpl.applyDayNight(true, true);
              }
            }
          } else {
            // The sepia theme needs the activity rebuilt.
            activity.recreate();
          }
        }
      }
      break;
    }
  }
}
