// Stands for the media engine's MediaItem.ClippingProperties (no clipping).
package v0;

public final class z_2 {
    public z_2(x_2 builder) {
    }
}
