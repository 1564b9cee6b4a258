package v0;

// Stands for the media engine's MediaItem.ClippingConfiguration.Builder (no clipping).
public final class x_2 {
}
