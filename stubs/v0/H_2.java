// Stands for the media engine's MediaItem: id (a), local configuration (b), metadata (d).
package v0;

public final class H_2 {
    public final String a;
    public final D_2 b;
    public final K_2 d;

    public H_2(String id, z_2 clipping, D_2 local, C_2 live, K_2 metadata, E_2 request) {
        this.a = id;
        this.b = local;
        this.d = metadata;
    }
}
