/*
 * Menu handler for the player screen: type 0 toggles the controls, and any other type toggles
 * following the audio.
 */
package app.consent;

import android.view.MenuItem;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final PlayerActivity activity;

    public MenuItemClickListener(PlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                this.activity.setControlsVisible(!this.activity.controlsVisible);
                break;
            default:
                this.activity.setFollowAudio(!this.activity.followAudio);
                // Turning follow on also jumps to the section that matches playback; turning it
                // off leaves the view where it is.
                if (this.activity.followAudio) {
                    this.activity.jumpToMatchingSection();
                    break;
                }
                break;
        }
        // Returns true for every type, so the click counts as handled.
        return true;
    }
}
