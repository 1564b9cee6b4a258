// Stands for the media engine's MediaItem: id (a), local configuration (b), metadata (d).
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    public final String a;
    public final LocalConfiguration b;
    public final MediaMetadata d;

    public MediaItem(String id, ClippingProperties clipping, LocalConfiguration local, LiveConfiguration live, MediaMetadata metadata, RequestMetadata request) {
        this.a = id;
        this.b = local;
        this.d = metadata;
    }

    // Stands for the media engine's MediaItem.LocalConfiguration: the item's source uri (a).
    public static final class LocalConfiguration {
        public final Uri a;

        public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drm, Object ads, List streamKeys, String cacheKey, com.google.common.collect.ImmutableList subtitles, long imageDurationMs) {
            this.a = uri;
        }
    }

    // Stands for the media engine's MediaItem.DrmConfiguration (never built: no DRM scheme is set).
    public static final class DrmConfiguration {
        public DrmConfiguration(Builder builder) {
        }

        // Stands for the media engine's DrmConfiguration.Builder: scheme (d) and license uri (e), both unset.
        public static final class Builder {
            public Object d;
            public Object e;
        }
    }

    // Stands for the media engine's MediaItem.LiveConfiguration (not live).
    public static final class LiveConfiguration {
        public LiveConfiguration(Builder builder) {
        }

        // Stands for the media engine's MediaItem.LiveConfiguration.Builder (not live).
        public static final class Builder {
        }
    }

    // Stands for the media engine's MediaItem.RequestMetadata; d is the empty one.
    public static final class RequestMetadata {
        public static final RequestMetadata d = new RequestMetadata();
    }

    // Stands for the media engine's MediaItem.ClippingConfiguration; only its builder is used.
    public static class ClippingConfiguration {

        // Stands for the media engine's MediaItem.ClippingConfiguration.Builder (no clipping).
        public static final class Builder {
        }
    }

    // Stands for the media engine's MediaItem.ClippingProperties (no clipping).
    public static final class ClippingProperties {
        public ClippingProperties(ClippingConfiguration.Builder builder) {
        }
    }
}
