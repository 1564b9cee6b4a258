package v0;

// Stands for the media engine's AudioAttributes.
public final class d_2 {
    public final int a;
    public final int c;

    public d_2(int contentType, int flags, int usage, int capturePolicy, int spatialization, boolean spatialized, boolean set) {
        this.a = contentType;
        this.c = usage;
    }
}
