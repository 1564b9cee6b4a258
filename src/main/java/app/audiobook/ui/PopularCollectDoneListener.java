/*
 * Called when a popular-books load completes. Unless fragment.z() returns null, it posts
 * ReloadPopularTask to the UI thread. It shares its counter, bar and show flag with the matching
 * PopularBookListener, and the task reads those values.
 */
package app.audiobook.ui;

import android.app.Activity;
import android.widget.ProgressBar;

import app.drarotra.CompleteCallback;
import logging.AppLog;

class PopularCollectDoneListener implements CompleteCallback {
    final HomeFragment2 fragment;
    final int[] counter;
    final ProgressBar bar;
    final boolean show;

    PopularCollectDoneListener(final HomeFragment2 fragment, final int[] counter, final ProgressBar bar, final boolean show) {
        this.fragment = fragment;
        this.counter = counter;
        this.bar = bar;
        this.show = show;
    }

    @Override
    public void onComplete() {
        final Activity activity = fragment.z();
        if (activity == null) {
            return;
        }
        AppLog.log("onCollectingComplete");
        activity.runOnUiThread(new ReloadPopularTask(this));
    }
}
