// Stands for the media-compat session held by the session's legacy stub: impl is its implementation.
package androidx.media3.session.legacy;

public final class MediaSessionCompat {
    public final Object impl = new MediaSessionImplApi21();

    // Stands for the media-compat session token.
    public static final class Token {
    }

    // Stands for the media-compat session implementation; sessionToken is its token.
    public static final class MediaSessionImplApi21 {
        public final Token sessionToken = new Token();
    }
}
