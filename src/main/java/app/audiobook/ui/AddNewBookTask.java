/*
 * Runs on the UI thread for each loaded new book: adds it to the grid list only while that list
 * holds fewer than three, but always saves it to the newplaylist list.
 */
package app.audiobook.ui;

import app.textbook.BookHistory;
import model.Audiobook;

class AddNewBookTask implements Runnable {
    final NewBookListener parent;
    final Audiobook book;

    AddNewBookTask(NewBookListener parent, Audiobook book) {
        this.parent = parent;
        this.book = book;
    }

    @Override
    public synchronized void run() {
        if (parent.fragment.newBooks.size() < 3)
            parent.fragment.newBooks.add(book);
        BookHistory.addToList(parent.fragment.z(), book,
                "newplaylist");
    }
}
