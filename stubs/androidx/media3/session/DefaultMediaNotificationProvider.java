// Stands for the media notification provider: channel id and name, notification id, small icon.
package androidx.media3.session;

import android.content.Context;

public final class DefaultMediaNotificationProvider {
    public final Context context;
    public final String channelId;
    public final int channelNameResourceId;
    public final int notificationId;
    /**
     * Media3's provider defaults to its own media3 small-icon drawable, not this platform play
     * icon.
     */
    public int smallIconResourceId = android.R.drawable.ic_media_play;

    public DefaultMediaNotificationProvider(Builder builder) {
        this.context = builder.context;
        this.channelId = builder.channelId;
        this.channelNameResourceId = builder.channelNameResourceId;
        this.notificationId = builder.notificationIdProvider.notificationId;
    }

    // Stands for the media notification provider's builder: context, channel name resource, built
    // flag, notification id provider, channel id.
    public static final class Builder {
        public final Context context;
        public int channelNameResourceId;
        public boolean buildCalled;
        public NotificationIdProvider notificationIdProvider = new NotificationIdProvider(0);
        public String channelId = "default_channel_id";

        /**
         * kind is ignored.
         */
        public Builder(Context context, int kind) {
            this.context = context;
        }
    }

    // Stands for the media notification's id provider; every session's notification gets one fixed id.
    public static final class NotificationIdProvider {
        public final int notificationId;

        /**
         * kind is ignored and every session gets 1001, which is also media3's default id.
         */
        public NotificationIdProvider(int kind) {
            this.notificationId = 1001;
        }
    }
}
