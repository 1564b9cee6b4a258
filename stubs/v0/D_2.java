// Stands for the media engine's MediaItem.LocalConfiguration: the item's source uri (a).
package v0;

import android.net.Uri;

import java.util.List;

public final class D_2 {
    public final Uri a;

    public D_2(Uri uri, String mimeType, A_2 drm, Object ads, List streamKeys, String cacheKey, com.google.common.collect.ImmutableList subtitles, long imageDurationMs) {
        this.a = uri;
    }
}
