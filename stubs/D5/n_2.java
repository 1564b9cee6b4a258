// Stand-in for the image loader's LRU memory cache, sized in bytes of the bitmaps it holds.
package D5;

import android.graphics.Bitmap;
import android.util.LruCache;

import sanity.learnenglishwithaudiobooks.SizedBitmap;

public class n_2 extends LruCache<Object, Object> {
    public n_2(int maxBytes, int kind) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        if (value instanceof SizedBitmap) {
            return ((SizedBitmap) value).allocationByteCount;
        }
        return value instanceof Bitmap ? ((Bitmap) value).getAllocationByteCount() : 1;
    }
}
