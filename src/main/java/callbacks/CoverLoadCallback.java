/*
 * Receives the outcome of loading the cover at url into view: on success the view's current image
 * is stored in CoverImageCache under url, and on failure a placeholder is set only if nothing is
 * showing yet.
 */
package callbacks;

import android.app.Activity;
import android.widget.ImageView;

import images.ImageCallback;

import sanity.learnenglishwithaudiobooks.CoverImageCache;
import sanity.learnenglishwithaudiobooks.R;

/** The book screen's cover load: a loaded cover goes into the cache; a failure leaves the placeholder. */
public final class CoverLoadCallback implements ImageCallback {
    public final Activity activity;
    public final String url;
    public final ImageView view;

    public CoverLoadCallback(Activity activity, String url, ImageView view) {
        this.activity = activity;
        this.url = url;
        this.view = view;
    }

    @Override
    public void blurImageView() {
        CoverImageCache.putInCache(url, view);
    }

    @Override
    public void onError(Exception e) {
        // The null check keeps any image already shown, so a failed reload never blanks out an
        // earlier cover.
        if (view.getDrawable() == null) view.setImageResource(R.drawable.cover);
    }
}
