// Stands for the media engine's MediaMetadata: title, artist, albumTitle, artworkUri.
package androidx.media3.common;

import android.net.Uri;

public final class MediaMetadata {
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final Uri artworkUri;

    /**
     * isPlayable is not carried over from the builder, unlike in the media engine's MediaMetadata.
     */
    public MediaMetadata(Builder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.artworkUri = builder.artworkUri;
    }

    // Stands for the media engine's MediaMetadata.Builder: title, artist, albumTitle, artworkUri, isPlayable.
    public static final class Builder {
        public CharSequence title;
        public CharSequence artist;
        public CharSequence albumTitle;
        public Uri artworkUri;
        public Boolean isPlayable;
    }
}
