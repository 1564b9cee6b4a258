// Stands for the media engine's MediaItem: mediaId, localConfiguration, mediaMetadata.
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;

    /**
     * Keeps only the id, local configuration and metadata; the clipping, live and request
     * arguments are dropped, whereas the media engine's MediaItem keeps them all.
     */
    public MediaItem(String id, ClippingProperties clipping, LocalConfiguration local, LiveConfiguration live, MediaMetadata metadata, RequestMetadata request) {
        this.mediaId = id;
        this.localConfiguration = local;
        this.mediaMetadata = metadata;
    }

    // Stands for the media engine's MediaItem.LocalConfiguration: the item's source uri.
    public static final class LocalConfiguration {
        public final Uri uri;

        public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drm, Object ads, List streamKeys, String cacheKey, com.google.common.collect.ImmutableList subtitles, long imageDurationMs) {
            // Only the uri is kept; the MIME type, DRM, stream keys, cache key, subtitles and
            // image duration are dropped here.
            this.uri = uri;
        }
    }

    // Stands for the media engine's MediaItem.DrmConfiguration (never built: no DRM scheme is set).
    public static final class DrmConfiguration {
        public DrmConfiguration(Builder builder) {
        }

        // Stands for the media engine's DrmConfiguration.Builder: scheme and licenseUri, both unset.
        public static final class Builder {
            public Object scheme;
            public Object licenseUri;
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

    // Stands for the media engine's MediaItem.RequestMetadata; EMPTY is the empty one.
    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();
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
