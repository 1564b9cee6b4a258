// Stands for the media-compat session held by the session's legacy stub: impl is its implementation.
package androidx.media3.session.legacy;

public final class MediaSessionCompat {
    public final Object D = new MediaSessionImplApi21();

    // Stands for the media-compat session token.
    public static final class Token {
    }

    // Stands for the media-compat session implementation; c is its token.
    public static final class MediaSessionImplApi21 {
        public final Token c = new Token();
    }
}
