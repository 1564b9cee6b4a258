/*
 * Holds the lookup and the construction of the notification channel, both keyed by the id string
 * unfinished_books, so changing the id in one place needs the same change in the other.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The reminder channel's platform calls. Callers must check the API
 * level first, because these calls only exist on newer Android versions.
 */
public abstract class ReminderChannelCompat {

    public static NotificationChannel getUnfinishedBooksChannel(
            NotificationManager notificationManager) {
        // Returns null if the channel has not been created yet.
        return notificationManager.getNotificationChannel("unfinished_books");
    }

    /**
     * This only builds the channel object with default importance. It is not registered until it
     * is handed to a NotificationManager.
     */
    public static NotificationChannel createUnfinishedBooksChannel(String name) {
        return new NotificationChannel("unfinished_books", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void noOp() {
    }
}
