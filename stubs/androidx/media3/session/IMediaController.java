// Stands for a connected session controller held by the session service stub.
package androidx.media3.session;

/**
 * An empty class, where media3's is an AIDL interface.
 */
public final class IMediaController {
}
