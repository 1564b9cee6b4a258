/*
 * Dialog list handler for the player screen that sends the chosen value to URLPlayerService as a
 * start intent. The choices object is the array behind the list: type 1 reads a float array of
 * speeds, and any other type reads an int array of sleep minutes.
 */
package app.consent;

import android.content.DialogInterface;
import android.content.Intent;

import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseThemedActivity activity;
    public final Object choices;

    public DialogChoiceListener(BaseThemedActivity activity, Object target, int type) {
        this.type = type;
        this.activity = activity;
        this.choices = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                // The dialog's item index i selects the array element, so the list and the array
                // must share order and length; for example, i = 2 sends choices[2].
                Intent speed = new Intent("sanity.audio.SPEED").putExtra("speed", ((float[]) this.choices)[i]);
                // setClass makes the action intent explicit to the player service.
                speed.setClass(playerActivity, URLPlayerService.class);
                playerActivity.startService(speed);
                break;
            default:
                PlayerActivity playerActivity2 = (PlayerActivity) this.activity;
                Intent sleep = new Intent("sanity.audio.SLEEP").putExtra("sleep_minutes", ((int[]) this.choices)[i]);
                sleep.setClass(playerActivity2, URLPlayerService.class);
                playerActivity2.startService(sleep);
                break;
        }
    }
}
