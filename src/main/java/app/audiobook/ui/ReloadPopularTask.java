/*
 * At completion with fewer than three books delivered, points the fragment's popular list at the
 * playlist reloaded from BookHistory, hides the bar and, if show is set, trims and refreshes the
 * grid.
 */
package app.audiobook.ui;

import android.view.View;

import app.textbook.BookHistory;

class ReloadPopularTask implements Runnable {
    final PopularCollectDoneListener parent;

    ReloadPopularTask(final PopularCollectDoneListener parent) {
        this.parent = parent;
    }

    @Override
    public synchronized void run() {

        if (parent.counter[0] < 3) {
            parent.fragment.popularBooks = BookHistory
                    .loadBookList(parent.fragment.z(), "popularplaylist");
            parent.bar.setVisibility(View.GONE);
            if (parent.show)
                parent.fragment.updatePopularBooks();
        }
    }
}
