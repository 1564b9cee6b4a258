// Stands for the media engine's AudioAttributes: contentType and usage.
package androidx.media3.common;

public final class AudioAttributes {
    public final int contentType;
    public final int usage;

    public AudioAttributes(int contentType, int flags, int usage, int capturePolicy, int spatialization, boolean spatialized, boolean set) {
        this.contentType = contentType;
        this.usage = usage;
    }
}
