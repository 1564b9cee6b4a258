/*
 * Receives each book a popular-books load delivers. If fragment.z() returns null, the book is
 * dropped. Otherwise the shared counter rises and AddPopularBookTask is posted to the UI thread,
 * and HidePopularProgressTask follows exactly when the count reaches three.
 */
package app.audiobook.ui;

import android.app.Activity;
import android.widget.ProgressBar;

import app.drarotra.BookListener;
import model.Audiobook;
import logging.AppLog;

class PopularBookListener implements BookListener {
    final HomeFragment2 fragment;
    final int[] counter;
    final ProgressBar bar;
    final boolean show;

    PopularBookListener(final HomeFragment2 fragment, final int[] counter, final ProgressBar bar, final boolean show) {
        this.fragment = fragment;
        this.counter = counter;
        this.bar = bar;
        this.show = show;
    }

    @Override
    public void onBookLoaded(Audiobook book) {

        final Activity activity = fragment.z();
        if (activity == null) {
            return;
        }
        AppLog.debug(book);

        counter[0]++;
        activity.runOnUiThread(new AddPopularBookTask(this, book));
        if (counter[0] == 3)
            activity.runOnUiThread(new HidePopularProgressTask(this));
    }

}
