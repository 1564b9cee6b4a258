/*
 * Couples a seek bar to BasePlayerActivity's fields and to URLPlayerService; kind is stored, and
 * all three methods act the same for any kind.
 */
package widgets;

import android.content.Intent;
import android.widget.SeekBar;

import app.consent.BasePlayerActivity;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

/**
 * Seek bar listener picked by kind. Kind 1, the player screen's bar (its max is the section's
 * length in ms): while the user drags, the elapsed label follows the thumb and the service's
 * updates leave the bar alone; on release the service seeks there (SET_TIME_ACTION).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final BasePlayerActivity activity;

    public SeekBarListener(int kind, BasePlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes with fromUser false, made by code, leave the label alone.
        if (fromUser) {
            activity.elapsedText.setText(BasePlayerActivity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // seeking stays true from touch-down until release.
        activity.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // timeNum takes the release position in ms before the intent is sent.
        activity.timeNum = seekBar.getProgress();
        // An explicit intent: the action string selects the operation, and setClass sends it
        // straight to URLPlayerService.
        activity.startService(new Intent("SET_TIME_ACTION").setClass(activity, URLPlayerService.class)
                .putExtra("TIME_NUM_EXTRA", seekBar.getProgress()));
        // seeking is cleared only after the seek request has gone out.
        activity.seeking = false;
    }
}
