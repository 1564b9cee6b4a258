// Stand-in for the image loader's LRU memory cache, sized in bytes of the bitmaps it holds.
package com.squareup.picasso;

import android.graphics.Bitmap;

import sanity.learnenglishwithaudiobooks.SizedBitmap;

public class LruCache extends android.util.LruCache<Object, Object> {
    public LruCache(int maxBytes, int kind) {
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
