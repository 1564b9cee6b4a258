// Stands for the media engine's AudioAttributes.
package v0;

public final class d_2 {
    public final int a;
    public final int c;

    public d_2(int contentType, int flags, int usage, int capturePolicy, int spatialization, boolean spatialized, boolean set) {
        this.a = contentType;
        this.c = usage;
    }
}
