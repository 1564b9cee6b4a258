package v0;

// Stands for the media engine's MediaItem.LiveConfiguration.Builder (not live).
public final class B_2 {
}
