/*
 * Runs on the UI thread for each loaded popular book: adds it to the grid list while it holds
 * fewer than three, and always saves it to popularplaylist. Example: a fourth book is only saved.
 */
package app.audiobook.ui;

import app.textbook.BookHistory;
import model.Audiobook;

class AddPopularBookTask implements Runnable {
    final PopularBookListener parent;
    final Audiobook book;

    AddPopularBookTask(PopularBookListener parent, Audiobook book) {
        this.parent = parent;
        this.book = book;
    }

    @Override
    public synchronized void run() {
        if (parent.fragment.popularBooks.size() < 3)
            parent.fragment.popularBooks.add(book);
        BookHistory.addToList(parent.fragment.z(), book,
                "popularplaylist");
    }
}
