/*
 * At completion, hides the bar and refreshes the grid only if fewer than three books arrived; at
 * three or more, HideNewProgressTask already did this.
 */
package app.audiobook.ui;

import android.view.View;

class NewCollectDoneTask implements Runnable {
    final NewCollectDoneListener parent;

    NewCollectDoneTask(final NewCollectDoneListener parent) {
        this.parent = parent;
    }

    @Override
    public synchronized void run() {

        if (parent.counter[0] < 3) {
            parent.bar.setVisibility(View.GONE);
            if (parent.show) parent.fragment.updateNewBooks();
        }
    }
}
