/*
 * Stores the history as one Java-serialised list inside an AtomicFile, so a write either replaces
 * the whole file or leaves the old one. getUserBooks deserialises and filters it; save reads,
 * edits and rewrites the whole list. Both are synchronized on the class, so within this process a
 * save's read-modify-write cannot interleave with another save or read. The other get methods all
 * return the same fresh list from getUserBooks.
 */
package sanity.learnenglishwithaudiobooks;

import android.content.Context;
import android.util.AtomicFile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The books the user has opened, with their progress: one list, most recent first, kept in the
 * file HISTORY_BOOKS_FILE. Every read goes to the file, so a deleted file reads as an empty list.
 */
public final class UserDataStore {

    private UserDataStore() {
    }

    private static AtomicFile file(Context context) {
        // getFileStreamPath places the name in the app's private files directory.
        return new AtomicFile(context.getFileStreamPath("HISTORY_BOOKS_FILE"));
    }

    /** The saved books, most recent first; a missing or unreadable file gives an empty list. */
    public static synchronized List<UserAudiobookData> getUserBooks(Context context) {
        ArrayList<UserAudiobookData> books = new ArrayList<>();
        AtomicFile file = file(context);
        // A missing file returns the empty list before any stream is opened.
        if (!file.getBaseFile().exists()) {
            return books;
        }
        try (FileInputStream in = file.openRead(); ObjectInputStream objects = new ObjectInputStream(in)) {
            // The stored object must be a List; anything else throws ClassCastException, which
            // empties the result.
            for (Object entry : (List<?>) objects.readObject()) {
                // Entries of other types or with no AudiobookData are dropped one by one, so
                // save's getAudiobookData().equals call never meets a null.
                if (entry instanceof UserAudiobookData && ((UserAudiobookData) entry).getAudiobookData() != null) {
                    books.add((UserAudiobookData) entry);
                }
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // On any read failure, entries already collected are discarded, so callers get all of
            // the list or none of it.
            books.clear();
        }
        return books;
    }

    public static List<UserAudiobookData> getRecentBooks(Context context) {
        return getUserBooks(context);
    }

    public static List<UserAudiobookData> loadUserData(Context context) {
        return getUserBooks(context);
    }

    public static List<UserAudiobookData> getAll(Context context) {
        return getUserBooks(context);
    }

    public static List<UserAudiobookData> loadUserAudiobooks(Context context) {
        return getUserBooks(context);
    }

    public static List<UserAudiobookData> getUserAudiobooks(Context context) {
        return getUserBooks(context);
    }

    /** Puts the book first, replacing its earlier entry. */
    public static synchronized void save(Context context, UserAudiobookData data) {
        List<UserAudiobookData> books = getUserBooks(context);
        // Matching uses AudiobookData equality, so a new progress object replaces the old one for
        // the same book.
        books.removeIf(book -> book.getAudiobookData().equals(data.getAudiobookData()));
        // Saving A over [B, A] gives [A, B].
        books.add(0, data);
        AtomicFile file = file(context);
        FileOutputStream out = null;
        try {
            out = file.startWrite();
            // The object stream is never closed itself; finishWrite syncs and closes the
            // underlying stream.
            ObjectOutputStream objects = new ObjectOutputStream(out);
            objects.writeObject(new ArrayList<>(books));
            objects.flush();
            file.finishWrite(out);
        } catch (IOException e) {
            // failWrite discards the partial write and keeps the previous contents; the
            // IOException is not rethrown, so the caller gets no signal.
            if (out != null) {
                file.failWrite(out);
            }
        }
    }
}
