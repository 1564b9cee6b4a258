/*
 * Immutable value that holds a thumbnail's presentation time and is compared and hashed by that
 * time alone.
 */
package media.metadata;

import media.MetadataItem;

/**
 * Thumbnail metadata.
 */
public final class ThumbnailMetadata implements MetadataItem {

    /**
     * The presentation time of the thumbnail, in microseconds.
     */
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThumbnailMetadata other = (ThumbnailMetadata) obj;
        // Equality depends only on presentationTimeUs, which matches what hashCode uses.
        return presentationTimeUs == other.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, the seed MotionPhotoMetadata also starts its hash from; equal times
        // always give equal hashes.
        return Long.hashCode(presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
    }
}
