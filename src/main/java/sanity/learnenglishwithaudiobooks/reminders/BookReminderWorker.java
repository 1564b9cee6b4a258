/*
 * Decides as a background job whether to remind the user about their first stored audiobook. Under
 * a lock on ReminderUtils.class it checks in turn that this job's id equals the stored "work_id",
 * that "book_reminders" is on, that a recent unnotified use exists with notifications enabled, and
 * that the first book is present, unfinished and matches the saved "book" key; each failure after
 * the id check clears "work_id" and stops. If TimeUtils gives a reminder time still ahead, it
 * reschedules itself; otherwise it posts the notification and records the notified use.
 */
package sanity.learnenglishwithaudiobooks.reminders;

import notification.LongTextStyle;
import notification.NotificationBuilder;
import notification.NotificationPoster;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import reminders.ReminderUtils;
import reminders.TimeUtils;

import androidx.work.ExistingWorkPolicy;
import work.WorkResult;
import work.WorkSuccess;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.books.BookUtils;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.activities.MenuActivity;
import sanity.learnenglishwithaudiobooks.activities.PrefsActivity;
import sanity.learnenglishwithaudiobooks.activities.ResumeBookActivity;
import sanity.learnenglishwithaudiobooks.UserDataStore;

public class BookReminderWorker extends Worker {

    public BookReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final WorkResult doWork() {
        // A job stopped before it runs exits at once, leaving the stored preferences untouched.
        if (isStopped()) {
            return new WorkSuccess();
        }
        Context context = getApplicationContext();
        String workId = getId().toString();

        long now = System.currentTimeMillis();

        // Locking the class object serializes this whole read-check-write sequence with any other
        // code in the process that synchronizes on ReminderUtils.class.
        synchronized (ReminderUtils.class) {
            SharedPreferences prefs = ReminderUtils.getReminderPrefs(context);

            if (!workId.equals(prefs.getString("work_id", ""))) {
                // Only the most recently scheduled work may notify.
                return new WorkSuccess();
            }

            // Reads the app's default preferences file, named package name plus "_preferences"; an
            // unset "book_reminders" counts as on. Removing work_id makes any job still holding an
            // old id stop at the id check.
            if (!context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    .getBoolean("book_reminders", true)) {
                prefs.edit().remove("work_id").apply();
                return new WorkSuccess();
            }

            // Example: last_use 5000, notified_use 2000 and now within weekMillis of 5000
            // qualifies; once a post sets notified_use to 5000 that use never qualifies again, and
            // a missing last_use (0) never does.
            long lastUse = prefs.getLong("last_use", 0L);
            long notifiedUse = prefs.getLong("notified_use", 0L);
            // Notify only for a use that was not notified yet and is recent enough.
            boolean conditionAdvance = lastUse > 0 && notifiedUse < lastUse && now - lastUse <= TimeUtils.weekMillis;
            if (!conditionAdvance || !ReminderUtils.areReminderNotificationsEnabled(context)) {
                prefs.edit().remove("work_id").apply();
                return new WorkSuccess();
            }

            List<UserAudiobookData> datas = UserDataStore.getUserBooks(context) != null ? UserDataStore.getUserBooks(context) : null;
            UserAudiobookData data = datas != null && datas.size() > 0 ? datas.get(0) : null;
            if (data == null || data.getAudiobookData() == null || data.isComplete() || !BookUtils.bookKey(data.getAudiobookData()).equals(prefs.getString("book", ""))) {
                // The current book is missing, finished or not the one the reminder was scheduled for.
                prefs.edit().remove("work_id").apply();
                return new WorkSuccess();
            }

            // The base time is the later of the last use and the last visit, e.g. last_use 1000
            // and last_visit 1500 give 1500.
            long nextLastUse = Math.max(prefs.getLong("last_use", 0), prefs.getLong("last_visit", 0));
            // While ReminderUtils.startedActivities is positive or ReminderUtils.playing is set,
            // the base moves to now, so the reminder time is computed from this moment.
            boolean startFromNow = ReminderUtils.startedActivities > 0 || ReminderUtils.playing;
            if (startFromNow) {
                nextLastUse = now;
            }
            long firstAfterNow = TimeUtils.nextReminderTime(nextLastUse, now, TimeZone.getDefault());

            // A reminder time still ahead means not due: a successor job is enqueued for that time
            // with APPEND_OR_REPLACE, and work_id is not cleared here.
            if (firstAfterNow > now) {
                ReminderUtils.scheduleReminder(context, firstAfterNow, ExistingWorkPolicy.APPEND_OR_REPLACE);
                return new WorkSuccess();
            }

            // The reminder is due: show the notification. First we build the pending intents.
            ReminderUtils.createReminderChannel(context);
            String bookKey = BookUtils.bookKey(data.getAudiobookData());
            // The menu stays below the opened activity in the back stack:
            ArrayList<Intent> intents = new ArrayList<>();
            intents.add(new Intent(context, MenuActivity.class));
            intents.add(new Intent(context, ResumeBookActivity.class).putExtra("reminder_book_key", bookKey));
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intentArray = intents.toArray(new Intent[0]);
            // Only the bottom intent gets the task flags, on a copy: the stack opens as a fresh
            // task with the menu at its root, and backing out of it returns to the home screen.
            intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            // Request codes 902 and 903 keep the two pending intents distinct; FLAG_UPDATE_CURRENT
            // replaces the extras, such as the book key, of an existing match.
            PendingIntent resumePendingIntent = PendingIntent.getActivities(context, 902, intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);

            intents = new ArrayList<>();
            intents.add(new Intent(context, MenuActivity.class));
            intents.add(new Intent(context, PrefsActivity.class));
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            intentArray = intents.toArray(new Intent[0]);
            intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            PendingIntent prefsPendingIntent = PendingIntent.getActivities(context, 903, intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);

            int messageId;

            if (data.isPlayAudio()) {
                if (data.isShowTextChecked()) {
                    messageId = 2131886122;
                } else {
                    messageId = 2131886120;
                }
            } else {
                messageId = 2131886121;
            }

            NotificationBuilder b = new NotificationBuilder(context, "unfinished_books");
            b.notification.icon = 2131230906;
            b.title = NotificationBuilder.limitLength(context.getString(2131886123, data.getAudiobookData().getTitle()));
            b.text = NotificationBuilder.limitLength(context.getString(messageId));
            LongTextStyle n = new LongTextStyle();
            n.bigText = NotificationBuilder.limitLength(context.getString(messageId));
            b.setStyle(n);
            b.contentIntent = resumePendingIntent;
            // Tapping dismisses the notification, later updates to it do not alert again, and it
            // times out after two days.
            b.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            b.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            b.category = "reminder";
            b.visibility = Notification.VISIBILITY_PRIVATE;
            b.timeoutMillis = TimeUnit.DAYS.toMillis(2);
            b.addAction(0, resumePendingIntent, context.getString(2131886185));
            b.addAction(0, prefsPendingIntent, context.getString(2131886453));

            try {
                new NotificationPoster(context).post(null, 902, b.build());
                // Only after a successful post is the current last_use recorded as notified;
                // commit writes synchronously before the event is logged.
                prefs.edit()
                        .putLong("notified_use", prefs.getLong("last_use", 0))
                        .remove("work_id")
                        .commit();
                ReminderUtils.logEvent(context, "book_reminder_sent", data);
            } catch (SecurityException ignore) {
                prefs.edit()
                        .remove("work_id")
                        .apply();
            }
        }

        return new WorkSuccess();
    }
}
