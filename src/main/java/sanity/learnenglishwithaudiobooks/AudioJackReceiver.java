/*
 * Tracks headset plug state from each broadcast's "state" extra and, when a connected headset then
 * reports 0, starts URLPlayerService with the PAUSE_ACTION action.
 */
package sanity.learnenglishwithaudiobooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.AppLog;

public class AudioJackReceiver extends BroadcastReceiver {

    /**
     * Starts false, so a state 0 arriving before any state 1 sends no pause.
     */
    private boolean headsetConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log(intent);
        if (intent.hasExtra("state")) {
            AppLog.logEvent(intent.getIntExtra("state", 0));
            // Acts only on a change of state, so repeated 0 or 1 values are ignored.
            if (headsetConnected && intent.getIntExtra("state", 0) == 0) {
                AppLog.log("headset disconnected");
                headsetConnected = false;
                Intent serviceIntent = new Intent(context, URLPlayerService.class);
                serviceIntent.setAction("PAUSE_ACTION");
                context.startService(serviceIntent);
            } else if (!headsetConnected && intent.getIntExtra("state", 0) == 1) {
                AppLog.log("headset connected");
                headsetConnected = true;
            }
        }
    }
}
