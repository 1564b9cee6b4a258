/*
 * Keeps cover bitmaps in memory keyed by trimmed cover URL, so a cover shown in one view can be
 * put into another ImageView without reloading. putInCache stores what an ImageView currently
 * shows when it is a non-recycled BitmapDrawable of at most 4 MiB. getFromCache sets a cached
 * bitmap on the view and returns true, and drops entries whose bitmap has since been recycled.
 */
package sanity.learnenglishwithaudiobooks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;

public abstract class CoverImageCache {

    public static final LruCache bitmapCache = new LruCache(4 * 1024 * 1024, 1);

    public static boolean getFromCache(String coverUrl, ImageView imageView) {
        // Null, empty or whitespace-only URLs never reach the cache and return false.
        boolean isValidUrl = coverUrl != null && !coverUrl.trim().isEmpty();

        if (isValidUrl) {
            coverUrl = coverUrl.trim();
            SizedBitmap cached = (SizedBitmap) bitmapCache.get(coverUrl);

            if (cached != null) {
                Bitmap cachedBitmap = cached.bitmap;
                // A recycled bitmap can no longer be shown, so it is dropped.
                if (!cachedBitmap.isRecycled()) {
                    imageView.setImageBitmap(cachedBitmap);
                    return true;
                }
                bitmapCache.remove(coverUrl);
            }
        }
        return false;
    }

    public static void putInCache(String coverUrl, ImageView imageView) {
        boolean isValidUrl = coverUrl != null && !coverUrl.trim().isEmpty();
        if (isValidUrl) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()
                        && bitmap.getAllocationByteCount() <= 4 * 1024 * 1024) {
                    // Keys are the trimmed URL.
                    bitmapCache.put(coverUrl.trim(), new SizedBitmap(bitmap));
                }
            }
        }
    }

}
