// Stands for the media engine's MediaItem.RequestMetadata; d is the empty one.
package v0;

public final class E_2 {
    public static final E_2 d = new E_2();
}
