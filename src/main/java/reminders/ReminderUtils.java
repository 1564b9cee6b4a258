package reminders;

import app.http.MultiTaskHolder;

import app.ads.OperationLauncher;

import notifications.NotificationHelper;

import bytestream.BufferedByteSink;
import bytestream.BufferedByteSource;
import bytestream.ByteSink;
import bytestream.ByteSource;
import bytestream.InputStreamByteSource;
import bytestream.StreamTimeout;

import intrinsics.Preconditions;

import validation.Assertions;

import app.media.PlatformCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.d_2;

import audiobook.data.AudiobookData;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.Y0_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import time.UnitOfTime;

import work.ExistingPolicy;
import work.OneTimeRequest;
import work.WorkHelpers;

import workimpl.CancelByNameTask;
import workimpl.WorkContinuation;
import workimpl.WorkManagerController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.TimeZone;

import workspec.WorkSpec;

import executor.SerialExecutor;

import permissions.PermissionHelper;

import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.reminders.BookReminderWorker;

import futures.CallbackRunnable;
import futures.Completer;
import futures.CompleterFuture;
import futures.SettableResult;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

/**
 * Static helpers, mainly for the unfinished-book reminder.
 */
public abstract class  ReminderUtils {

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        // A presence flag is written before the optional value.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final BufferedByteSource buffer(ByteSource source) {
        Preconditions.checkNotNullParameter(source, "<this>");
        return new BufferedByteSource(source);
    }

    public static final BufferedByteSink buffer(ByteSink sink) {
        Preconditions.checkNotNullParameter(sink, "<this>");
        return new BufferedByteSink(sink);
    }

    public static boolean areReminderNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 33
                && PermissionHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return false;
        }

        if (!new NotificationHelper(context).manager.areNotificationsEnabled()) {
            return false;
        }

        // A channel with importance NONE has been blocked by the user.
		if (Build.VERSION.SDK_INT >= 26) {            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);            NotificationChannel channel = PlatformCompat.getUnfinishedBooksChannel(notificationManager);            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {                return false;            }        }

        return true;
    }

    public static void cancelReminderNotification(Context context) {
        NotificationHelper notificationManager = new NotificationHelper(context);
        notificationManager.manager.cancel(null, 902);
    }

    public static void cancelReminderWork(Context context) {
        context.getSharedPreferences("book_reminder_state", Context.MODE_PRIVATE)
                .edit()
                .remove("work_id")
                .apply();
        WorkManagerController workManager = WorkManagerController.getInstance(context);
        String WORK_NAME = "unfinished-book-reminder";
        SerialExecutor executor = (SerialExecutor) ((MultiTaskHolder) workManager.taskExecutor).first;
        Preconditions.checkNotNullValue(executor, "getSerialTaskExecutor(...)");
        OperationLauncher.launch(
                workManager.configuration.tracer,
                "CancelWorkByName_".concat(WORK_NAME),
                executor,
                new CancelByNameTask(workManager, 2));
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

    public static void checkSubListBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(d_2.p(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static byte toByteExact(long value) {
        Assertions.checkArgument(
                value,
                "out of range: %s",
                (value >> Byte.SIZE) == 0);
        return (byte) value;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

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

    public static final long convertDuration(long duration, UnitOfTime sourceUnit, UnitOfTime targetUnit) {
        Preconditions.checkNotNullParameter(sourceUnit, "sourceUnit");
        Preconditions.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit);
    }

    public static void createReminderChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.noOp();
            String channelName = context.getString(2131886124);
            NotificationChannel channel = PlatformCompat.createUnfinishedBooksChannel(channelName);
            channel.setDescription(context.getString(2131886119));
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static CompleterFuture getFuture(CallbackRunnable callbackRunnable) {
        Completer completer = new Completer();
        SettableResult cancellationFuture = new SettableResult();
        completer.cancellationFuture = cancellationFuture;
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = callbackRunnable.getClass();
        try {
            Object result = callbackRunnable.attachCompleter(completer);
            if (result != null) {
                completer.tag = result;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    public static synchronized boolean hasRecentUse(Context context) {
        SharedPreferences prefs = getReminderPrefs(context);
        if (prefs.getString("book", "").isEmpty()) return false;
        final SharedPreferences prefs2 = prefs;
        long lastUse = prefs2.getLong("last_use", 0);
        long notifiedUse = prefs2.getLong("notified_use", 0);
        long now = System.currentTimeMillis();
        int baseHour = TimeUtils.baseHour;
        // Used within the last week and not yet notified for that use.
        return lastUse > 0 && notifiedUse < lastUse && now - lastUse <= TimeUtils.weekMillis;
    }

    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(b1_2.k(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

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
        Q3_2 analytics = FirebaseAnalytics.getInstance(context).a;
        analytics.c(new J3_2(analytics, null, event, bundle, false));
    }

    public static synchronized void updateReminderState(
            ContextWrapper context,
            AudiobookData audiobookData,
            boolean usageChanged,
            boolean hasActiveUse) {
        if (audiobookData == null) return;

        SharedPreferences prefs = getReminderPrefs(context);
        String book = URLPlayerService.bookKey(audiobookData);
        final SharedPreferences prefs2 = prefs;
        final Context context2 = context;
        boolean changedBook = !book.equals(prefs2.getString("book", ""));
        if (hasActiveUse) {
            if (!changedBook) {
                clearReminderState(context2);
            }
            return;
        }
        if (!usageChanged) return;

        long now = System.currentTimeMillis();
        final long l1 = now;
        final ContextWrapper context3 = context;
        SharedPreferences sharedPreferences1 = prefs2;
        boolean scheduleWork = changedBook || prefs2.getString("work_id", "").isEmpty();

        sharedPreferences1.edit()
                .putString("book", book)
                .putLong("last_use", l1)
                .apply();
        cancelReminderNotification(context3);
        if (scheduleWork) {
            // Enqueue the WorkRequest after the prefs write.
            scheduleReminderIfEnabled(context3);
        }
    }

    // The reminder time is based on the later of the last use and the last visit.
    public static synchronized void scheduleReminderIfEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName() + "_preferences", 0);
        if (!prefs.getBoolean("book_reminders", true)
                || !hasRecentUse(context)
                || !areReminderNotificationsEnabled(context)) {
            return;
        }

        SharedPreferences state = getReminderPrefs(context);
        long lastUse = state.getLong("last_use", 0);
        long lastVisit = state.getLong("last_visit", 0);
        long reminderBase = Math.max(lastUse, lastVisit);
        long now = System.currentTimeMillis();
        long nextReminder = TimeUtils.nextReminderTime(
                reminderBase, now, java.util.TimeZone.getDefault());
        scheduleReminder(context, nextReminder, ExistingPolicy.REPLACE);
    }

    public static void scheduleReminder(Context context, long triggerTime, ExistingPolicy existingWorkPolicy) {
        Y0_2 request = new Y0_2(BookReminderWorker.class);
        // Delay until the trigger time, never negative.
        ((WorkSpec)request.E)
                .initialDelay = Math.max(
                0, triggerTime - System.currentTimeMillis()
                        );
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((WorkSpec) request.E).initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        OneTimeRequest workRequest = request.b();

        context.getSharedPreferences("book_reminder_state", Context.MODE_PRIVATE)
                .edit()
                .putString("work_id", workRequest.id.toString())
                .apply();
        WorkManagerController workManager = WorkManagerController.getInstance(context);
        String WORK_NAME = "unfinished-book-reminder";
        List requests = WorkHelpers.listOf(workRequest);
        new WorkContinuation(workManager, WORK_NAME, existingWorkPolicy, requests).enqueue();
    }

    public static final InputStreamByteSource source(InputStream inputStream) {
        Preconditions.checkNotNullParameter(inputStream, "<this>");
        return new InputStreamByteSource(inputStream, new StreamTimeout());
    }

    public static final void throwSqlException(int code, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append("Error code: " + code);
        if (message != null) {
            builder.append(", message: ".concat(message));
        }
        String text = builder.toString();
        throw new SQLException(text);
    }

    public static int resolveAnimationResource(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static final void executeSql(SqlConnection connection, String sql) {
        try {
            Preconditions.checkNotNullParameter(connection, "<this>");
            Preconditions.checkNotNullParameter(sql, "sql");
            SqlStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    WorkHelpers.closeFinally(statement, e);
                }
            }
            statement.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
