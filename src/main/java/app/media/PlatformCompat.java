/*
 * Thin static wrappers over Android framework calls: foreground-service pending intents, audio
 * focus requests, broadcast receiver registration, an offline notification channel and a
 * StrictMode option. Each method makes a single framework call and returns its result, if it has
 * one, so callers reach these platform APIs through one class.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import com.google.android.gms.internal.measurement.v7;

public abstract class PlatformCompat {

    public static PendingIntent getForegroundServicePendingIntent(
            Context context, int requestCode, Intent intent) {
        // Update-current replaces the extras of an existing matching PendingIntent, and immutable
        // keeps holders from changing its contents.
        return PendingIntent.getForegroundService(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getForegroundServiceFlaggedPendingIntent(
            Context context, Intent intent, int flags) {
        // The request code is fixed at 0, so calls with equal intents share one PendingIntent; the
        // flags come from the caller.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static void abandonAudioFocus(
            AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    /**
     * All five receiver-registration helpers pass the same flag value 4 and differ only in the
     * receiver type they accept.
     */
    public static void registerExportedReceiverLegacy(
            Context context, MultiReceiver multiReceiver, IntentFilter intentFilter) {
        context.registerReceiver(multiReceiver, intentFilter, 4);
    }

    public static void registerExportedReceiver(
            Context context, MultiReceiver multiReceiver, IntentFilter intentFilter) {
        context.registerReceiver(multiReceiver, intentFilter, 4);
    }

    public static void registerExportedReceiverAlt(
            Context context, MultiReceiver multiReceiver, IntentFilter intentFilter) {
        context.registerReceiver(multiReceiver, intentFilter, 4);
    }

    public static void registerNotExportedReceiver(
            Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerExportedGmsReceiver(
            Context context, v7 gmsReceiver, IntentFilter intentFilter) {
        context.registerReceiver(gmsReceiver, intentFilter, 4);
    }

    /**
     * Creates the channel under the fixed id that getOfflineNotificationChannel looks up; the
     * importance comes from the caller.
     */
    public static NotificationChannel createOfflineNotificationChannel(int importance) {
        return new NotificationChannel(
                "offline_notification_channel",
                "AdMob Offline Notifications",
                importance);
    }

    public static NotificationChannel getOfflineNotificationChannel(
            NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static Intent registerAndGetStickyIntent(
            Context context, IntentFilter intentFilter) {
        // A null receiver registers nothing and only returns the current sticky broadcast matching
        // the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // The focus gain value is fixed at 1 for every caller.
        return new AudioFocusRequest.Builder(1);
    }

    public static AudioFocusRequest.Builder disableWillPauseWhenDucked(
            AudioFocusRequest.Builder builder) {
        // Returns the same builder, so calls can be chained.
        return builder.setWillPauseWhenDucked(false);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Adds the detection to the given builder in place; nothing is returned.
        builder.detectUnbufferedIo();
    }
}
