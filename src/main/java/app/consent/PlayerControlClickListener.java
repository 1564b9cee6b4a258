/*
 * Turns a tap on one of the player's controls into an action on PlayerActivity, chosen by the
 * index given at construction. Some indices act on the activity at once. Others build a choice
 * dialog whose selection is handled by PlayerDialogClickListener or DialogChoiceListener. That
 * listener gets the activity and its own action index.
 */
package app.consent;

import android.view.View;

import androidx.appcompat.app.AlertParams;
import dialogs.DialogBuilder;

import sanity.epubreader.SectionEntry;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** The player's control buttons, dispatched on an index. */
public final class PlayerControlClickListener implements View.OnClickListener {
  /**
   * Selects the switch branch; an index not matched by any case finishes the activity.
   */
  public final int mAction;
  public final PlayerActivity mActivity;

  public PlayerControlClickListener(PlayerActivity activity, int action) {
    mAction = action;
    mActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    PlayerActivity activity = mActivity;
    switch (mAction) {
    case 0:
      activity.showSectionPicker();
      break;
    case 1:
      // Previous and next both clear follow-audio before loading, so a manual jump is not pulled
      // back to the audio position.
      int idx = activity.currentSectionIndex - 1;
      activity.setFollowAudio(false);
      activity.loadSection(idx);
      break;
    case 2:
      idx = activity.currentSectionIndex + 1;
      activity.setFollowAudio(false);
      activity.loadSection(idx);
      break;
    case 3:
      // With no sections loaded the picker is skipped and the tap does nothing.
      if (activity.sections != null) {
        String[] names = new String[activity.sections.entries.size()];
        for (int i = 0; i < names.length; i++) {
          names[i] = ((SectionEntry) activity.sections.entries.get(i)).title;
        }
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.section);
        // The current section is pre-checked; a pick goes to PlayerDialogClickListener action 0,
        // which dismisses and loads that index.
        builder.setSingleChoiceItems(names, activity.currentSectionIndex,
            new PlayerDialogClickListener(activity, 0));
        builder.show();
      }
      break;
    case 4: {
      // Item order is a contract with PlayerDialogClickListener action 2: indices 0 and 1 resize
      // text, 2 to 5 pick a theme, 6 toggles full screen, so reordering here changes what each
      // item does.
      String[] options = {
          activity.getString(R.string.smaller), activity.getString(R.string.bigger),
          activity.getString(R.string.theme_light), activity.getString(R.string.theme_dark),
          activity.getString(R.string.theme_sepia), activity.getString(R.string.theme_auto),
          activity.getString(activity.fullScreenReading
              ? R.string.exit_full_screen : R.string.full_screen_reading)};
      DialogBuilder builder = new DialogBuilder(activity);
      builder.setTitle(R.string.settings);
      PlayerDialogClickListener listener = new PlayerDialogClickListener(activity, 2);
      AlertParams params = builder.params;
      params.items = options;
      params.itemsListener = listener;
      builder.show();
      break;
    }
    // Actions 5 and 6 both call handleControlClick.
    case 5:
      activity.handleControlClick();
      break;
    case 6:
      activity.handleControlClick();
      break;
    case 7: {
      String[] labels = {
          "0.5×", "0.75×", "1×", "1.25×", "1.5×", "1.75×", "2×"};
      // Labels and speeds are parallel arrays, so a chosen label at index i maps to speeds[i]; for
      // example, index 2 is 1×.
      float[] speeds = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};
      DialogBuilder builder = new DialogBuilder(activity);
      builder.setTitle(R.string.playback_speed);
      DialogChoiceListener listener = new DialogChoiceListener(activity, speeds, 1);
      AlertParams params = builder.params;
      params.items = labels;
      params.itemsListener = listener;
      builder.show();
      break;
    }
    case 8: {
      // Index 0 is the zero-minute entry and gets the off label; every other entry is formatted
      // from its minute count.
      int[] minutes = {0, 5, 15, 30, 45, 60};
      String[] sleepLabels = new String[minutes.length];
      for (int i = 0; i < minutes.length; i++) {
        sleepLabels[i] = i == 0 ? activity.getString(R.string.off)
            : activity.getString(R.string.minutes_s, minutes[i]);
      }
      DialogBuilder builder = new DialogBuilder(activity);
      builder.setTitle(R.string.sleep_timer);
      DialogChoiceListener listener = new DialogChoiceListener(activity, minutes, 2);
      AlertParams params = builder.params;
      params.items = sleepLabels;
      params.itemsListener = listener;
      builder.show();
      break;
    }
    default:
      activity.finish();
      break;
    }
  }
}
