// Stands for the media session's controller handle used for custom notification actions (none here).
package androidx.media3.session;

/**
 * An empty class, unlike media3's controller, which implements Player.
 */
public final class MediaController {
}
