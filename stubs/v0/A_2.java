package v0;

// Stands for the media engine's MediaItem.DrmConfiguration (never built: no DRM scheme is set).
public final class A_2 {
    public A_2(t4.j_2 builder) {
    }
}
