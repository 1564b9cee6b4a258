// Stands for the media engine's MediaItem.ClippingConfiguration.Builder (no clipping).
package v0;

public final class x_2 {
}
