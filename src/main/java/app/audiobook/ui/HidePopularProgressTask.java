/*
 * Runs on the UI thread once three popular books have arrived: it hides the progress bar and, if
 * show is set, trims and refreshes the grid.
 */
package app.audiobook.ui;

import android.view.View;

class HidePopularProgressTask implements Runnable {
    final PopularBookListener parent;

    HidePopularProgressTask(final PopularBookListener parent) {
        this.parent = parent;
    }

    @Override
    public synchronized void run() {
        parent.bar.setVisibility(View.GONE);
        if (parent.show) parent.fragment.updatePopularBooks();
    }
}
