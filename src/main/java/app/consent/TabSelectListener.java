/*
 * Tab listener for the history screen that dispatches by type, like the other listeners in this
 * package.
 */
package app.consent;

import app.media.RuntimeInitTask;

import android.util.Log;
import android.view.KeyEvent;

import logging.AppLogger;

import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;
import com.google.android.material.tabs.TabLayout;


/**
 * Type 0 reloads the history list on a tab change.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final int type;
    public final KeyEvent.Callback target;

    public TabSelectListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.type) {
            case 0:
                HistoryActivity activity = (HistoryActivity) this.target;
                // The list is emptied before the reload task is posted, so the new tab's entries
                // do not mix with the old ones.
                activity.books.clear();
                // RuntimeInitTask type 23 runs with the activity on the UI thread, and a debug
                // line then records the click.
                activity.runOnUiThread(new RuntimeInitTask(23,activity));
                AppLogger.log(new Object[]{"tab clicked"}, Log.DEBUG);
                break;
        }
    }
}
