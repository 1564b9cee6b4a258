// Stand-in for the image loader (Picasso): k is the singleton, d() gets it, e(url) starts a request, a(view)
// cancels the view's request. Loads run on three threads through the downloader; results land on the main looper.
package D5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class w_2 {
    public static volatile w_2 k;
    public final Context context;
    public final A5.d_2 downloader;
    public final n_2 cache;
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    final Handler main = new Handler(Looper.getMainLooper());
    final Map<ImageView, C_2> targets = new WeakHashMap<>();

    public w_2(Context context, A5.d_2 downloader) {
        this.context = context;
        this.downloader = downloader;
        this.cache = new n_2((int) (Runtime.getRuntime().maxMemory() / 7), 0);
    }

    public static w_2 d() {
        if (k == null) {
            throw new IllegalStateException("The image loader is not set up.");
        }
        return k;
    }

    public C_2 e(String url) {
        return new C_2(this, url);
    }

    public void a(ImageView view) {
        targets.remove(view);
    }
}
