/*
 * An ImageCallback for the player's cover. When blurImageView is called, it reads the bitmap back
 * from the ImageView held in first. It starts a PaletteTask whose result goes to an
 * ActivityListener of kind 6 for the PlayerActivity held in second.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import images.ImageCallback;

import listeners.ActivityListener;

import palette.PaletteBuilder;
import palette.PaletteTask;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Once the player's cover is shown, its palette is extracted. */
public class CoverPaletteCallback implements ImageCallback {
    public final int type;
    public Object first;
    public Object second;

    /**
     * The arguments arrive in the order second then first: the activity comes before the
     * ImageView.
     */
    public CoverPaletteCallback(int type, Object second, Object first, boolean flag) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void blurImageView() {
        PlayerActivity activity = (PlayerActivity) this.second;
        Drawable drawable = ((ImageView) this.first).getDrawable();
        // Only a BitmapDrawable exposes a bitmap. Any other drawable, or none at all, ends the
        // call without a palette.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Recycled bitmaps are skipped. Palette extraction runs on the shared thread pool with
            // at most 16 colours.
            if (bitmap != null && !bitmap.isRecycled()) {
                // executeOnExecutor takes its parameters as an array, hence the one-element Bitmap
                // array.
                Bitmap[] bitmaps = new Bitmap[1];
                PaletteBuilder builder = new PaletteBuilder(bitmap);
                builder.maxColors = 16;
                ActivityListener listener = new ActivityListener(6, activity);
                AsyncTask task = new PaletteTask(builder, listener);
                bitmaps[0] = (Bitmap) builder.bitmap;
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmaps);
            }
        }
    }
}
