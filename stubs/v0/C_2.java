// Stands for the media engine's MediaItem.LiveConfiguration (not live).
package v0;

public final class C_2 {
    public C_2(B_2 builder) {
    }
}
