/*
 * Builds the key that identifies a book and orders the home shelf. orderBooks removes duplicate
 * keys, puts the books whose keys were saved last time first and trims the list to SHELF_SIZE.
 */
package app.books;

import audiobook.data.AudiobookData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

/** Book keys and the order of the home bookshelf. */
public final class BookUtils {

    /** The most books the shelf shows. */
    public static final int SHELF_SIZE = 12;

    private BookUtils() {
    }

    /**
     * Joins site, title and author with newlines. Used as the broadcast book_id and as the prefix
     * of the save key. Books equal in all three share a key.
     */
    public static String bookKey(AudiobookData book) {
      return book.getSite() + "\n" + book.getTitle() + "\n" + book.getAuthor();
    }

    /**
     * One entry per key, the books shown last time (savedKeys) first, then the others, each group
     * in the given order; at most SHELF_SIZE books.
     */
    public static ArrayList orderBooks(ArrayList books, HashSet savedKeys) {
        LinkedHashMap<String, AudiobookData> unique = new LinkedHashMap<>();
        for (Object book : books) {
            if (book != null) {
                // putIfAbsent keeps the first book seen for a key, and the LinkedHashMap keeps
                // first-seen order.
                unique.putIfAbsent(bookKey((AudiobookData) book), (AudiobookData) book);
            }
        }
        ArrayList<AudiobookData> ordered = new ArrayList<>();
        // Two passes run over the same key order, so books A, B, C with savedKeys {C} give C, A,
        // B. A null savedKeys puts every book in the second pass.
        for (String key : unique.keySet()) {
            if (savedKeys != null && savedKeys.contains(key)) ordered.add(unique.get(key));
        }
        for (String key : unique.keySet()) {
            if (savedKeys == null || !savedKeys.contains(key)) ordered.add(unique.get(key));
        }
        return new ArrayList<>(ordered.subList(0, Math.min(SHELF_SIZE, ordered.size())));
    }
}
