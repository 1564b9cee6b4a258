// Stands for the media engine's MediaMetadata.Builder: title (a), artist (b), album (c), artwork (n), playable (s).
package v0;

import android.net.Uri;

public final class J {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public Uri n;
    public Boolean s;
}
