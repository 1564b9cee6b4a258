/*
 * Keeps an unfinished-book reminder using a private "book_reminder_state" preferences file and one
 * unique WorkManager job named "unfinished-book-reminder". The file holds book, last_use,
 * notified_use, last_visit and work_id. updateReminderState records use of a book and calls
 * scheduleReminderIfEnabled, which checks the user setting, recent use and notification
 * availability, then gets a time from TimeUtils.nextReminderTime and enqueues with REPLACE.
 * clearReminderState and cancelReminderWork undo the stored state and the job and remove a shown
 * notification with id 902. The methods that change state are synchronized on the class, so their
 * read-then-write steps do not interleave. The class also holds unrelated helpers for parcels,
 * HTTP header filtering, analytics events and animation resources.
 */
package reminders;

import app.ads.OperationLauncher;

import notifications.NotificationHelper;

import checks.Preconditions;

import app.media.ReminderChannelCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import audiobook.data.AudiobookData;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.CancelWorkRunnable;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import executor.SerialExecutor;

import compat.ContextHelper;

import app.books.BookUtils;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.reminders.BookReminderWorker;


/**
 * Static helpers, mainly for the unfinished-book reminder.
 */
public abstract class  ReminderUtils {

    /**
     * A reader must first read the int: 1 means the object's own parcel data follows, and 0 means
     * nothing follows.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        // A presence flag is written before the optional value.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Returns false on the first failed check: the runtime permission on API 33 and up, then
     * notifications turned off for the whole app, then a blocked reminder channel.
     */
    public static boolean areReminderNotificationsEnabled(Context context) {
        // Below API 33 posting needs no runtime permission, so that check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        if (!new NotificationHelper(context).manager.areNotificationsEnabled()) {
            return false;
        }

        // A channel with importance NONE has been blocked by the user.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);            NotificationChannel channel = ReminderChannelCompat.getUnfinishedBooksChannel(notificationManager);            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {                return false;            }        }

        return true;
    }

    public static void cancelReminderNotification(Context context) {
        // Cancels only a notification posted with a null tag and id 902.
        new NotificationHelper(context).manager.cancel(null, 902);
    }

    public static void cancelReminderWork(Context context) {
        // Removing work_id means the next updateReminderState call sees no recorded job and
        // schedules a new one.
        context.getSharedPreferences("book_reminder_state", Context.MODE_PRIVATE)
                .edit()
                .remove("work_id")
                .apply();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        String WORK_NAME = "unfinished-book-reminder";
        SerialExecutor executor = workManager.taskExecutor.serialTaskExecutor;
        Preconditions.checkNotNullExpressionValue(executor, "getSerialTaskExecutor(...)");
        // Cancellation is by unique work name, so it removes whatever job is queued under that
        // name, whatever id was stored. It runs on WorkManager's serial task executor.
        OperationLauncher.launch(
                workManager.configuration.tracer,
                "CancelWorkByName_".concat(WORK_NAME),
                executor,
                new CancelWorkRunnable(workManager, WORK_NAME));
        cancelReminderNotification(context);
    }

    public static int spareCount;
    public static boolean targetFieldResolved;
    public static Field targetField;
    public static boolean classFieldResolved;
    public static Class classRef;
    public static boolean fieldLookupFailed;
    public static Field memberField;
    public static boolean memberFieldResolved;
    public static Field instanceField;
    public static boolean instanceFieldResolved;

    /** Screens started and not yet stopped (BaseThemedActivity). */
    public static int startedActivities;
    /** Whether the player is playing (ServicePlayerListener; cleared when the service ends). */
    public static boolean playing;

    /** Called after the reading history is cleared: no book is left to remind of. */
    public static void update(Context context) {
        clearReminderState(context);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

    /**
     * last_visit is left in place, so a later schedule can still base its time on the last visit.
     * The rest of the book state is removed, then the job and the notification are cancelled.
     */
    public static synchronized void clearReminderState(Context context) {
        context.getSharedPreferences("book_reminder_state", Context.MODE_PRIVATE)
                .edit()
                .remove("book")
                .remove("last_use")
                .remove("notified_use")
                .apply();
        cancelReminderWork(context);
    }

    public static SharedPreferences getReminderPrefs(Context context) {
        return context.getSharedPreferences("book_reminder_state", Context.MODE_PRIVATE);
    }

    /**
     * Channels exist only from API 26, so nothing is created on older versions.
     */
    public static void createReminderChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReminderChannelCompat.noOp();
            String channelName = context.getString(2131886124);
            NotificationChannel channel = ReminderChannelCompat.createUnfinishedBooksChannel(channelName);
            channel.setDescription(context.getString(2131886119));
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static synchronized boolean hasRecentUse(Context context) {
        SharedPreferences prefs = getReminderPrefs(context);
        // An empty or missing book key means no book has been recorded, so there is nothing to
        // remind of.
        if (prefs.getString("book", "").isEmpty()) return false;
        long lastUse = prefs.getLong("last_use", 0);
        // notified_use defaults to 0, so a fresh use counts as not yet notified. Example: last_use
        // three days ago and notified_use 0 gives true, but once notified_use is at least last_use
        // the result is false until a later use.
        long notifiedUse = prefs.getLong("notified_use", 0);
        long now = System.currentTimeMillis();
        // Used within the last week and not yet notified for that use.
        return lastUse > 0 && notifiedUse < lastUse && now - lastUse <= TimeUtils.weekMillis;
    }

    /**
     * Returns true for any name outside the eight listed headers, with case ignored, so
     * "connection" is rejected and "Content-Type" passes. A null name returns true.
     */
    public static boolean isNotHopByHopHeader(final String name) {
        return // Connection
                !"Connection".equalsIgnoreCase(name) &&
                // Keep-Alive
                        !"Keep-Alive".equalsIgnoreCase(name) &&
                        // Proxy-Authenticate
                        !"Proxy-Authenticate".equalsIgnoreCase(name) &&
                        // Proxy-Authorization
                        !"Proxy-Authorization".equalsIgnoreCase(name) &&
                        // TE
                        !"TE".equalsIgnoreCase(name) &&
                        // Trailers
                        !"Trailers".equalsIgnoreCase(name) &&
                        // Transfer-Encoding
                        !"Transfer-Encoding".equalsIgnoreCase(name) &&
                        // Upgrade
                        !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * The mode parameter is "read_listen" when audio plays and text is shown, "listen" for audio
     * only, and "read" otherwise. With null data the event is logged without a mode.
     */
    public static void logEvent(Context context, String event, UserAudiobookData userAudiobookData) {
        String mode;
        Bundle bundle = new Bundle();
        if (userAudiobookData != null) {
            if (userAudiobookData.isPlayAudio()) {
                mode = userAudiobookData.isShowTextChecked() ? "read_listen" : "listen";
            } else {
                mode = "read";
            }
            bundle.putString("mode", mode);
        }
        MeasurementClient analytics = FirebaseAnalytics.getInstance(context).measurementClient;
        // The event is handed to the measurement client's execute rather than logged on the
        // calling thread here.
        analytics.execute(new LogEventTask(analytics, null, event, bundle, false));
    }

    /**
     * usageChanged says whether to record a new use. hasActiveUse suppresses reminders while the
     * book is in use.
     */
    public static synchronized void updateReminderState(
            ContextWrapper context,
            AudiobookData audiobookData,
            boolean usageChanged,
            boolean hasActiveUse) {
        if (audiobookData == null) return;

        SharedPreferences prefs = getReminderPrefs(context);
        String book = BookUtils.bookKey(audiobookData);
        boolean changedBook = !book.equals(prefs.getString("book", ""));
        // While the recorded book is in active use, all reminder state and the job are cleared. An
        // active use of a different book leaves the stored state untouched.
        if (hasActiveUse) {
            if (!changedBook) {
                clearReminderState(context);
            }
            return;
        }
        if (!usageChanged) return;

        long now = System.currentTimeMillis();
        // An existing job for the same book is kept; only a book change or a missing work_id leads
        // to a new schedule.
        boolean scheduleWork = changedBook || prefs.getString("work_id", "").isEmpty();

        prefs.edit()
                .putString("book", book)
                .putLong("last_use", now)
                .apply();
        // Any reminder already shown is removed, because a new use makes it stale.
        cancelReminderNotification(context);
        if (scheduleWork) {
            // Enqueue the WorkRequest after the prefs write.
            scheduleReminderIfEnabled(context);
        }
    }

    // The reminder time is based on the later of the last use and the last visit.
    public static synchronized void scheduleReminderIfEnabled(Context context) {
        // The user setting comes from the app's default preferences file, named after the package,
        // and is treated as on when it is absent.
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("book_reminders", true)
                || !hasRecentUse(context)
                || !areReminderNotificationsEnabled(context)) {
            return;
        }

        SharedPreferences state = getReminderPrefs(context);
        long lastUse = state.getLong("last_use", 0);
        long lastVisit = state.getLong("last_visit", 0);
        // Example: last use Monday 10:00 and last visit Monday 15:00 give a base of Monday 15:00.
        // nextReminderTime then starts from Tuesday 15:00.
        long reminderBase = Math.max(lastUse, lastVisit);
        long now = System.currentTimeMillis();
        long nextReminder = TimeUtils.nextReminderTime(
                reminderBase, now, TimeZone.getDefault());
        // REPLACE cancels any job already queued under the name, so only the newest reminder time
        // stays scheduled.
        scheduleReminder(context, nextReminder, ExistingWorkPolicy.REPLACE);
    }

    /**
     * Stores the new job's id as work_id and enqueues it as the single request under the unique
     * name with the given policy.
     */
    public static void scheduleReminder(Context context, long triggerTime, ExistingWorkPolicy existingWorkPolicy) {
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(BookReminderWorker.class);
        // Delay until the trigger time, never negative.
        request.workSpec
                .initialDelay = Math.max(
                0, triggerTime - System.currentTimeMillis()
                        );
        // Ensures that the current time plus the delay still fits in a long; otherwise the request
        // is rejected.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= request.workSpec.initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        OneTimeWorkRequest workRequest = request.build();

        // The id is written before enqueueing, so work_id is already non-empty when
        // updateReminderState next checks it.
        context.getSharedPreferences("book_reminder_state", Context.MODE_PRIVATE)
                .edit()
                .putString("work_id", workRequest.id.toString())
                .apply();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        String WORK_NAME = "unfinished-book-reminder";
        List requests = Collections.singletonList(workRequest);
        new WorkContinuationImpl(workManager, WORK_NAME, existingWorkPolicy, requests).enqueue();
    }

    /**
     * Looks the attribute up in the platform Animation_Activity style and returns -1 when that
     * style does not define it. The TypedArray is recycled only after its value has been read.
     */
    public static int resolveAnimationResource(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
