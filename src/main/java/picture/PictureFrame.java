/*
 * Reads one picture metadata entry from a ByteArrayReader in a fixed field order, keeps every
 * field, and passes only the picture type and image bytes on to a MetadataBuilder. The fields are
 * type, a length-prefixed ASCII MIME type, a length-prefixed UTF-8 description, four ints, and a
 * length-prefixed data block. Equality and hashing cover all fields, with the image bytes compared
 * by content.
 */
package picture;

import com.google.android.gms.internal.play_billing.b1_2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import metadata.MetadataBuilder;
import metadata.MetadataEntry;
import metadata.MimeTypeUtils;

import parsing.ByteArrayReader;

/** 그림 메타데이터 항목. */
public final class PictureFrame implements MetadataEntry {

    public final int pictureType;

    public final String mimeType;

    public final String description;

    public final int width;

    public final int height;

    public final int depth;

    public final int colors;

    public final byte[] data;

    public PictureFrame(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int depth,
            int colors,
            byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.data = data;
    }

    /**
     * Each variable-length part is read by first reading its int length and then that many bytes,
     * so the reads must stay in this order to match the layout.
     */
    public static PictureFrame parse(ByteArrayReader reader) {
        int pictureType = reader.readInt();
        // The MIME type is normalized before it is stored, so equals compares the normalized form
        // rather than the raw bytes.
        String mimeType =
                MimeTypeUtils.normalize(
                        reader.readString(
                                reader.readInt(),
                                StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int depth = reader.readInt();
        int colors = reader.readInt();
        int dataLength = reader.readInt();
        // A negative length makes the array allocation throw NegativeArraySizeException before any
        // bytes are read.
        byte[] data = new byte[dataLength];
        reader.readBytes(data, 0, dataLength);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, data);
    }

    @Override
    public void writeTo(MetadataBuilder output) {
        // The MIME type, description and dimensions are not passed to the builder; only the type
        // and the raw bytes are.
        output.setArtwork(this.pictureType, this.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        return this.pictureType == other.pictureType
                && this.mimeType.equals(other.mimeType)
                && this.description.equals(other.description)
                && this.width == other.width
                && this.height == other.height
                && this.depth == other.depth
                && (this.colors == other.colors)
                && Arrays.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        int result = (527 + this.pictureType) * 31;
        result = b1_2.h(this.mimeType, result, 31);
        result = ((((b1_2.h(this.description, result, 31) + this.width) * 31 + this.height) * 31
                + this.depth) * 31 + this.colors) * 31;
        // Arrays.hashCode hashes the array contents, which matches the Arrays.equals comparison in
        // equals.
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
