/*
 * Sets up the base behaviour for the app's screens. The constructor registers a saved-state
 * provider, a context-ready listener and a launcher for the notification permission.
 * onContentChanged then sets the contrast of the bar icons and attaches a WindowInsetsPadder to
 * the first content child. onStart and onStop share a started-screen count in ReminderUtils under
 * its class lock. requestReminderPermission chooses between scheduling the reminder, asking for
 * the permission and opening the settings, and uses openChannelSettings for the settings route.
 */
package app.consent;

import androidx.appcompat.app.AppCompatActivity;
import activitybase.ContextReadyListener;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import appstate.StateRegistry;

import compat.ContextHelper;

import contracts.RequestContract;

import handlers.ResultHandler;

import reminders.ReminderUtils;

import results.ResultLauncher;

import statesaving.ActivityStateProvider;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowCompat;

import windowinsets.InsetsController26;
import windowinsets.InsetsController30;
import windowinsets.InsetsController35;
import windowinsets.InsetsControllerBase;
import windowinsets.InsetsListener;
import windowinsets.ViewInsetsHelper;

/**
 * Base activity that draws edge to edge, pads its content by the system insets and keeps the
 * book reminder in step with app visits.
 */
public abstract class BaseThemedActivity extends AppCompatActivity {

    public final ResultLauncher notificationPermissionLauncher;

    @Override
    public void onStart() {
        super.onStart();
        // Each start raises the shared count, records the visit time, cancels pending reminder
        // work and schedules it again if enabled. This all runs under the ReminderUtils class
        // lock, the same lock onStop takes.
        synchronized (ReminderUtils.class) {
            ReminderUtils.startedActivities++;
            ReminderUtils.getReminderPrefs(this).edit().putLong("last_visit", System.currentTimeMillis()).apply();
            ReminderUtils.cancelReminderWork(this);
            ReminderUtils.scheduleReminderIfEnabled(this);
        }
    }

    @Override
    public void onStop() {
        synchronized (ReminderUtils.class) {
            // Clamped at zero, so a stop without a matching start cannot make the count negative:
            // a count of 1 becomes 0, and a count of 0 stays 0.
            ReminderUtils.startedActivities = Math.max(0, ReminderUtils.startedActivities - 1);
            ReminderUtils.getReminderPrefs(this).edit().putLong("last_visit", System.currentTimeMillis()).apply();
            // Scheduling here happens only when the last started screen stops; while other screens
            // remain started, their own onStart has already scheduled it.
            if (ReminderUtils.startedActivities == 0) {
                ReminderUtils.scheduleReminderIfEnabled(this);
            }
        }
        super.onStop();
    }

    /** Bitmask of the inset types the content is padded by. Override per screen. */
    public int getFixedValue() {
        // WindowInsetsPadder uses this value as the mask of inset types to pad by; subclasses
        // override it to pad by other types.
        return 655;
    }

    public BaseThemedActivity() {
        super();
        ((StateRegistry) savedStateController.registry).registerProvider(
                "androidx:appcompat",
                new ActivityStateProvider(this));
        addContextReadyListener(new ContextReadyListener(this));
        RequestContract contract = new RequestContract(1);
        // The launcher is created in the constructor, so it exists before any lifecycle call;
        // requestReminderPermission launches it, and ResultHandler type 5 receives the outcome.
        notificationPermissionLauncher = registerForResult(new ResultHandler(5, this), contract);
    }

    @Override
    public final void onContentChanged() {
        // Lets the content draw behind the system bars; the padding attached below keeps it clear
        // of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Dark bar icons unless the night configuration is active.
        boolean lightBars =
                (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        != Configuration.UI_MODE_NIGHT_YES;
        Window window = getWindow();
        // One controller is chosen by SDK level: 35 and up, 30 and up, 26 and up, or the base
        // controller for older versions.
        SoftwareKeyboardControllerCompat statusHelper = new SoftwareKeyboardControllerCompat(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsController35(window, statusHelper)
                : sdk >= Build.VERSION_CODES.R ? new InsetsController30(window, statusHelper)
                : sdk >= Build.VERSION_CODES.O ? new InsetsController26(window, statusHelper)
                : new InsetsControllerBase(window, statusHelper)).setLightStatusBars(lightBars);
        // The same selection is repeated for the navigation bars, with a new controller over the
        // same window.
        Window navigationWindow = getWindow();
        SoftwareKeyboardControllerCompat navigationHelper = new SoftwareKeyboardControllerCompat(getWindow().getDecorView());
        int navigationSdk = Build.VERSION.SDK_INT;
        (navigationSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsController35(navigationWindow, navigationHelper)
                : navigationSdk >= Build.VERSION_CODES.R ? new InsetsController30(navigationWindow, navigationHelper)
                : navigationSdk >= Build.VERSION_CODES.O ? new InsetsController26(navigationWindow, navigationHelper)
                : new InsetsControllerBase(navigationWindow, navigationHelper)).setLightNavigationBars(lightBars);

        ViewGroup content = findViewById(android.R.id.content);
        // With no child yet there is nothing to pad, so no insets listener is attached.
        if (content.getChildCount() == 0) {
            return;
        }
        View contentHost = content.getChildAt(0);
        // The padding is captured once, so each insets pass adds to the original values instead of
        // stacking: padding 16 with a 24 inset gives 40 on every pass, not 40 and then 64.
        int left = contentHost.getPaddingLeft();
        int top = contentHost.getPaddingTop();
        int right = contentHost.getPaddingRight();
        int bottom = contentHost.getPaddingBottom();

        InsetsListener padder = new WindowInsetsPadder(this, left, top, right, bottom);
        ViewInsetsHelper.setOnApplyListener(contentHost, padder);
        // Requests a new insets pass so the padding applies without waiting for the next layout
        // change.
        contentHost.requestApplyInsets();
    }

    /** Opens the reminder channel's notification settings on O+, else the app details screen. */
    public final void openChannelSettings() {
        // The channel is created before the intent, so the channel id used below refers to an
        // existing channel.
        ReminderUtils.createReminderChannel(this);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
                    .putExtra(Settings.EXTRA_CHANNEL_ID, "unfinished_books");
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    /**
     * If the reminder preference is on, schedules the reminder when notifications are enabled;
     * otherwise asks for the notification permission or opens the notification settings.
     */
    public final void requestReminderPermission(boolean fromSettings) {
        SharedPreferences prefs =
                getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // A missing preference counts as on.
        if (!prefs.getBoolean("book_reminders", true)) {
            return;
        }
        ReminderUtils.createReminderChannel(this);
        if (ReminderUtils.areReminderNotificationsEnabled(this)) {
            ReminderUtils.scheduleReminderIfEnabled(this);
            return;
        }
        // Records, in its own preferences file, whether the prompt has been shown before.
        SharedPreferences asked = getSharedPreferences("book_reminder_permission", MODE_PRIVATE);
        boolean alreadyAsked = asked.getBoolean("asked", false);
        // A runtime prompt is possible only on Android 13 and up without POST_NOTIFICATIONS; older
        // versions, or a granted permission with notifications off, fall to the settings branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextHelper.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // A call from settings after an earlier prompt does nothing. A call from settings with
            // no earlier prompt asks for the permission. A call from elsewhere either asks or goes
            // to settings.
            if (!fromSettings || !alreadyAsked) {
                // Asked before and the system would not show the prompt again: open the settings.
                if (!fromSettings && alreadyAsked
                        && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    openChannelSettings();
                    return;
                }
                // The flag is saved before launching, so the next call knows the prompt was
                // already shown.
                asked.edit().putBoolean("asked", true).apply();
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
            }
        } else if (!fromSettings) {
            // With no runtime permission to ask for, only a call that is not from settings opens
            // the settings screen.
            openChannelSettings();
        }
    }
}
