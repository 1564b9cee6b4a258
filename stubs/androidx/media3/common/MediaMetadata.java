// Stands for the media engine's MediaMetadata: title (a), artist (b), album (c), artwork (n).
package androidx.media3.common;

import android.net.Uri;
import v0.J;

public final class MediaMetadata {
    public final CharSequence a;
    public final CharSequence b;
    public final CharSequence c;
    public final Uri n;

    public MediaMetadata(J builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.n = builder.n;
    }
}
