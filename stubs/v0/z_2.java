package v0;

// Stands for the media engine's MediaItem.ClippingProperties (no clipping).
public final class z_2 {
    public z_2(x_2 builder) {
    }
}
