package media.metadata;

import com.google.android.gms.internal.play_billing.b1_2;

import media.MetadataItem;

/**
 * Metadata for motion photos.
 */
public final class MotionPhotoMetadata implements MetadataItem {

    /**
     * Start position of the photo.
     */
    public final long photoStartPosition;

    /**
     * Size of the photo.
     */
    public final long photoSize;

    /**
     * Presentation timestamp of the photo, in microseconds.
     */
    public final long photoPresentationTimestampUs;

    /**
     * Start position of the video.
     */
    public final long videoStartPosition;

    /**
     * Size of the video.
     */
    public final long videoSize;

    /**
     * Creates a new instance.
     *
     * @param photoStartPosition             Start position of the photo.
     * @param photoSize                      Size of the photo.
     * @param photoPresentationTimestampUs   Presentation timestamp of the photo, in microseconds.
     * @param videoStartPosition             Start position of the video.
     * @param videoSize                      Size of the video.
     */
    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        // Values are stored as given; no range or order between the photo and video parts is
        // checked.
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) o;
        // Two instances are equal only when all five positions, sizes and the timestamp match.
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public final int hashCode() {
        // The hash folds in the same five fields that equals compares, so equal instances hash
        // alike; videoSize is added last through Long.hashCode.
        int result = b1_2.g(b1_2.g(b1_2.g(b1_2.g(527, 31, photoStartPosition), 31, photoSize), 31,
                photoPresentationTimestampUs), 31, videoStartPosition);
        return Long.hashCode(videoSize) + result;
    }

    @Override
    public final String toString() {
        // Every field is printed, so two unequal instances always print differently.
        return "Motion photo metadata: "
                + "photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
}
