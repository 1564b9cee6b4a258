/*
 * Applies each broadcast from the player service to the player screen's fields and views. An
 * ERROR_ACTION broadcast calls setControlsVisible with false and shows an error snackbar. Any
 * other broadcast is applied only when it has no book_id or one equal to the current book's key. A
 * state update moves sectionNum and timeNum and refreshes the seek bar, time texts, play button,
 * speed and sleep labels. It then jumps the reader only when the section changed and follow-audio
 * is on.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.consent.BasePlayerActivity;
import com.google.android.material.snackbar.Snackbar;
import app.work.SectionClamp;

import java.util.Locale;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** The player screen's receiver for URLPlayerService's GUI updates and errors. */
public final class PlaybackStateReceiver extends BroadcastReceiver {
    public final Object target;

    public PlaybackStateReceiver(Object target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
                // target is cast on every broadcast, so the receiver must be built with a
                // BasePlayerActivity.
                final BasePlayerActivity activity = (BasePlayerActivity) target;
                // Errors are checked first. An error broadcast skips the book_id check and changes
                // no state fields.
                if ("ERROR_ACTION".equals(intent.getAction())) {
                    BasePlayerActivity.setControlsVisible(activity, false);
                    Snackbar.make(activity.findViewById(R.id.controls), R.string.error, Snackbar.LENGTH_LONG)
                            .show();
                } else if (!intent.hasExtra("book_id")
                        || app.books.BookUtils.bookKey(activity.audiobookData)
                        .equals(intent.getStringExtra("book_id"))) {
                    // The old index is kept so that the follow-audio jump at the end fires only on
                    // a real section change.
                    int oldSectionNum = activity.sectionNum;
                    // A missing extra keeps the current section, and the index is clamped to the
                    // section count before get().
                    activity.sectionNum = SectionClamp.clamp(
                            intent.getIntExtra("SECTION_NUM_EXTRA", activity.sectionNum),
                            activity.audiobookData.getSections().size());
                    // audiobookSection is replaced even when the index is unchanged, so the
                    // section title is rewritten on every update.
                    activity.audiobookSection = activity.audiobookData.getSections().get(activity.sectionNum);
                    ((TextView) activity.findViewById(R.id.sectionText)).setText(activity.audiobookSection.getTitle());
                    // Unlike timeNum, the total keeps no previous value: a broadcast without it
                    // resets the duration text to formatTime(0).
                    int totalValue = intent.getIntExtra("TOTAL_TIME_VALUE_EXTRA", 0);
                    // timeNum is updated even while seeking. Only the seek bar progress and the
                    // elapsed text wait for seeking to clear.
                    activity.timeNum = intent.getIntExtra(
                            "ACTUAL_TIME_VALUE_EXTRA", activity.timeNum);
                    // Seek position and elapsed text are left untouched while seeking is set.
                    // The max is at least 1 even when the total is 0.
                    if (!activity.seeking) {
                        activity.seekBar.setMax(Math.max(1, totalValue));
                        activity.seekBar.setProgress(activity.timeNum);
                        activity.elapsedText.setText(BasePlayerActivity.formatTime(activity.timeNum));
                    }
                    // The default total of 0 leaves seeking disabled.
                    activity.seekBar.setEnabled(totalValue > 0);
                    activity.durationText.setText(BasePlayerActivity.formatTime(totalValue));
                    // A missing extra reads as paused, which shows the play icon and its
                    // accessibility text.
                    activity.isPlaying = intent.getBooleanExtra("IS_PLAYING_EXTRA", false);
                    activity.playButton.setImageResource(
                            activity.isPlaying ? R.drawable.baseline_pause_24 : R.drawable.baseline_play_arrow_24);
                    activity.playButton.setContentDescription(activity.getString(
                            activity.isPlaying ? R.string.accessibility_pause_button : R.string.accessibility_play_button));
                    // The buffering extra defaults to false, so a broadcast without it passes
                    // false to setControlsVisible.
                    BasePlayerActivity.setControlsVisible(
                            activity, intent.getBooleanExtra("buffering", false));
                    // Next is enabled only when a following section exists.
                    activity.findViewById(R.id.forward_button)
                            .setEnabled(activity.sectionNum + 1 < activity.audiobookData.getSections().size());
                    // %.2g keeps two significant digits, so 1.5 shows as "1.5×" and 0.75 as
                    // "0.75×". The decimal separator follows the default locale.
                    float speed = intent.getFloatExtra("speed", 1.0F);
                    ((TextView) activity.findViewById(R.id.speedText))
                            .setText(String.format(Locale.getDefault(), "%.2g\u00d7", speed));
                    // 0 minutes shows the plain sleep label instead of a count.
                    int sleepMinutes = intent.getIntExtra("sleep_minutes", 0);
                    ((TextView) activity.findViewById(R.id.sleepText))
                            .setText(
                                    sleepMinutes == 0
                                            ? activity.getString(R.string.sleep)
                                            : activity.getString(R.string.sleep_set, sleepMinutes));
                    // The jump happens only when the section actually changed and follow-audio is
                    // on. The cast assumes the activity is a PlayerActivity.
                    if (activity.sectionNum != oldSectionNum) {
                        PlayerActivity pa = (PlayerActivity) activity;
                        if (pa.followAudio) {
                            pa.jumpToMatchingSection();
                        }
                    }
                }
    }
}
