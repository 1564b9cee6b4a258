package sanity.learnenglishwithaudiobooks;

import android.graphics.Bitmap;

/**
 * A cover bitmap together with its allocation size, measured once at construction.
 */
public final class SizedBitmap {
    public final Bitmap bitmap;
    public final int allocationByteCount;

    /**
     * The size is read once, so it stays fixed even if the bitmap changes later. A null bitmap
     * throws here.
     */
    public SizedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.allocationByteCount = bitmap.getAllocationByteCount();
    }
}
