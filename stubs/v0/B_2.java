// Stands for the media engine's MediaItem.LiveConfiguration.Builder (not live).
package v0;

public final class B_2 {
}
