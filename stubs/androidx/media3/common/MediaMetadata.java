// Stands for the media engine's MediaMetadata: title (a), artist (b), album (c), artwork (n).
package androidx.media3.common;

import android.net.Uri;

public final class MediaMetadata {
    public final CharSequence a;
    public final CharSequence b;
    public final CharSequence c;
    public final Uri n;

    public MediaMetadata(Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.n = builder.n;
    }

    // Stands for the media engine's MediaMetadata.Builder: title (a), artist (b), album (c), artwork (n), playable (s).
    public static final class Builder {
        public CharSequence a;
        public CharSequence b;
        public CharSequence c;
        public Uri n;
        public Boolean s;
    }
}
