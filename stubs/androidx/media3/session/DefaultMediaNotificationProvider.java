// Stands for the media notification provider: channel id and name, notification id, small icon (g).
package androidx.media3.session;

import android.content.Context;


public final class DefaultMediaNotificationProvider {
    public final Context a;
    public final String b;
    public final int c;
    public final int d;
    public int g = android.R.drawable.ic_media_play;

    public DefaultMediaNotificationProvider(Builder builder) {
        this.a = builder.c;
        this.b = builder.e;
        this.c = builder.a;
        this.d = builder.d.a;
    }

    // Stands for the media notification provider's builder: context, channel name resource (a), built
    // flag (b), notification id provider (d), channel id (e).
    public static final class Builder {
        public final Context c;
        public int a;
        public boolean b;
        public NotificationIdProvider d = new NotificationIdProvider(0);
        public String e = "default_channel_id";

        public Builder(Context context, int kind) {
            this.c = context;
        }
    }

    // Stands for the media notification's id provider; every session's notification gets one fixed id.
    public static final class NotificationIdProvider {
        public final int a;

        public NotificationIdProvider(int kind) {
            this.a = 1001;
        }
    }
}
