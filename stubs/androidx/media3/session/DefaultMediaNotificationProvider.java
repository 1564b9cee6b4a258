// Stands for the media notification provider: channel id and name, notification id, small icon (g).
package androidx.media3.session;

import android.content.Context;

import com.google.android.gms.internal.ads.Eq;

public final class DefaultMediaNotificationProvider {
    public final Context a;
    public final String b;
    public final int c;
    public final int d;
    public int g = android.R.drawable.ic_media_play;

    public DefaultMediaNotificationProvider(Eq builder) {
        this.a = builder.c;
        this.b = builder.e;
        this.c = builder.a;
        this.d = builder.d.a;
    }
}
