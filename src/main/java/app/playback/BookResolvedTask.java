/*
 * Installs the resolved book on BookActivity on the main thread. It ends the download state, swaps
 * in the book and redraws the views, then starts the EPUB download if one was waiting for the
 * book.
 */
package app.playback;

import audiobook.data.AudiobookData;

import sanity.learnenglishwithaudiobooks.activities.BookActivity;

/** The book with its sections reaches the book screen. */
public final class BookResolvedTask implements Runnable {
    public final Object owner;
    public final Object value;

    public BookResolvedTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        BookActivity activity = (BookActivity) this.owner;
        // A closed or finishing activity ignores the loaded book. The pending action runs
        // at most once, because its flag is cleared before it runs.
        if (!activity.destroyed && !activity.isFinishing()) {
            activity.downloadRunning = false;
            // The book is replaced before updateViews() so the views read the sections just
            // loaded.
            activity.book = (AudiobookData) this.value;
            activity.updateViews();
            if (activity.wasDownloading) {
                activity.wasDownloading = false;
                activity.downloadEpub();
            }
        }
    }
}
