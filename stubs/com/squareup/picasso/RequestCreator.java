// Stand-in for the image loader's request (Picasso's RequestCreator): reset() clears it, noFade / options.noFade are
// the fade flags, transform(transformation) adds a transformation, into(view, callback) loads into the view.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import images.ImageCallback;
import images.Transformation;

public class RequestCreator {
    public final Picasso loader;
    public final String url;
    public boolean noFade;
    public final Options options = new Options();
    public final List<Transformation> transformations = new ArrayList<>();

    public static final class Options {
        public boolean noFade;
    }

    RequestCreator(Picasso loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public void reset() {
        noFade = false;
        options.noFade = false;
        transformations.clear();
    }

    public RequestCreator transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public String key() {
        StringBuilder key = new StringBuilder(url == null ? "" : url);
        for (Transformation t : transformations) {
            key.append('\n').append(t.coverKey());
        }
        return key.toString();
    }

    /**
     * Unlike Picasso, which throws when into is called off the main thread, this stub makes no
     * thread check, and the noFade flags are never read, so no fade is drawn either way.
     */
    public void into(ImageView view, ImageCallback callback) {
        loader.targets.put(view, this);
        // A null url calls onError here, whereas Picasso cancels the view's request, sets any
        // placeholder and returns without calling the callback.
        if (url == null) {
            loader.targets.remove(view);
            view.setImageDrawable(null);
            if (callback != null) {
                callback.onError(new IllegalArgumentException("No image URL."));
            }
            return;
        }
        String key = key();
        Bitmap cached = (Bitmap) loader.cache.get(key);
        if (cached != null && !cached.isRecycled()) {
            loader.targets.remove(view);
            view.setImageBitmap(cached);
            if (callback != null) {
                callback.blurImageView();
            }
            return;
        }
        loader.executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                byte[] bytes = loader.downloader.load(url);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new java.io.IOException("Not an image: " + url);
                }
                for (Transformation t : transformations) {
                    bitmap = t.drawCover(bitmap);
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Exception failure = error;
            loader.main.post(() -> deliver(view, callback, key, result, failure));
        });
    }

    private void deliver(ImageView view, ImageCallback callback, String key, Bitmap bitmap, Exception error) {
        if (loader.targets.get(view) != this) {
            return;
        }
        loader.targets.remove(view);
        if (error != null) {
            if (callback != null) {
                callback.onError(error);
            }
            return;
        }
        loader.cache.put(key, bitmap);
        view.setImageBitmap(bitmap);
        if (callback != null) {
            callback.blurImageView();
        }
    }
}
