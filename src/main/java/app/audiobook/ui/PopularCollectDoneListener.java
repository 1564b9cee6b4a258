package app.audiobook.ui;

import android.widget.ProgressBar;

import app.drarotra.CompleteCallback;
import logging.AppLog;

/**
 * Called when the loader finishes. It is ignored while z() returns null; otherwise
 * ReloadPopularTask is posted to the UI thread.
 */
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
        if (fragment.z() == null) {
            return;
        }
        AppLog.log("onCollectingComplete");
        fragment.z().runOnUiThread(new ReloadPopularTask(this));
    }
}
