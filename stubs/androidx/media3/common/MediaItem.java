// Stands for the media engine's MediaItem: id (a), local configuration (b), metadata (d).
package androidx.media3.common;


import v0.C_2;
import v0.D_2;
import v0.E_2;
import v0.z_2;
public final class MediaItem {
    public final String a;
    public final D_2 b;
    public final MediaMetadata d;

    public MediaItem(String id, z_2 clipping, D_2 local, C_2 live, MediaMetadata metadata, E_2 request) {
        this.a = id;
        this.b = local;
        this.d = metadata;
    }
}
