// Stands for the media engine's AudioAttributes.
package androidx.media3.common;

public final class AudioAttributes {
    public final int a;
    public final int c;

    public AudioAttributes(int contentType, int flags, int usage, int capturePolicy, int spatialization, boolean spatialized, boolean set) {
        this.a = contentType;
        this.c = usage;
    }
}
