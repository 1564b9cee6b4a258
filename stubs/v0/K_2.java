// Stands for the media engine's MediaMetadata: title (a), artist (b), album (c), artwork (n).
package v0;

import android.net.Uri;

public final class K_2 {
    public final CharSequence a;
    public final CharSequence b;
    public final CharSequence c;
    public final Uri n;

    public K_2(J builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.n = builder.n;
    }
}
