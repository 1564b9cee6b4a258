package v0;

// Stands for the media engine's MediaItem.RequestMetadata; d is the empty one.
public final class E_2 {
    public static final E_2 d = new E_2();
}
