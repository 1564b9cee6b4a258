// Stands for the media engine's MediaItem.DrmConfiguration (never built: no DRM scheme is set).
package v0;

public final class A_2 {
    public A_2(t4.j_2 builder) {
    }
}
