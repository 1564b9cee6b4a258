// Stand-in for the image loader (Picasso): get() gives the singleton, load(url) starts a request, cancelRequest(view)
// cancels the view's request, Builder builds one with a downloader. Loads run on three threads through the downloader;
// results land on the main looper.
package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    public static volatile Picasso singleton;
    public final Context context;
    public final OkHttp3Downloader downloader;
    public final LruCache cache;
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    final Handler main = new Handler(Looper.getMainLooper());
    final Map<ImageView, RequestCreator> targets = new WeakHashMap<>();

    public Picasso(Context context, OkHttp3Downloader downloader) {
        this.context = context;
        this.downloader = downloader;
        this.cache = new LruCache((int) (Runtime.getRuntime().maxMemory() / 7), 0);
    }

    public static Picasso get() {
        // Throws when unset here, unlike Picasso, which builds a default singleton on first call.
        if (singleton == null) {
            throw new IllegalStateException("The image loader is not set up.");
        }
        return singleton;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(this, url);
    }

    public void cancelRequest(ImageView view) {
        targets.remove(view);
    }

    /** The image loader's builder. */
    public static class Builder {
        public final Context context;
        public OkHttp3Downloader downloader;

        public Builder(Context context) {
            this.context = context;
        }

        /** The image loader with the downloader set (a plain HTTP one when none is). */
        public Picasso build() {
            return new Picasso(context.getApplicationContext(), downloader != null ? downloader : new OkHttp3Downloader(new app.net.HttpClient(new app.net.HttpClientBuilder())));
        }
    }
}
