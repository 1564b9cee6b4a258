package sanity.learnenglishwithaudiobooks;

import D5.w_2;

import android.app.Application;

import java.io.File;

import app.net.HttpClient;
import app.net.HttpClientBuilder;
import okhttp3.Cache;

/**
 * Application-wide setup.
 */
public class LearnEnglishApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        HttpClientBuilder builder = new HttpClientBuilder();
        // The size argument is 50 * 1024 * 1024 = 52,428,800 bytes.
        builder.cache = new Cache(new File(getCacheDir(), "picasso-cache"), 50 * 1024 * 1024);
        // Added before the client is built from the builder.
        builder.interceptors.add(new AlternativeCoverInterceptor());
        HttpClient okHttpClient = new HttpClient(builder);

        try {
            A2.s_2 imageLoaderBuilder = new A2.s_2(this);
            A5.d_2 downloader = new A5.d_2(okHttpClient);
            // The second setup attempt throws here, and the catch below keeps the earlier value.
            if (imageLoaderBuilder.E != null) {
                throw new IllegalStateException("Downloader already set.");
            }
            imageLoaderBuilder.E = downloader;
            w_2 imageLoader = imageLoaderBuilder.a();
            // Lock on the class so that two callers cannot both see w_2.k as null.
            synchronized (w_2.class) {
                if (w_2.k != null) {
                    throw new IllegalStateException("Singleton instance already exists.");
                }
                w_2.k = imageLoader;
            }
        } catch (IllegalStateException ignored) {
            // Already configured; the existing instance is kept.
        }
    }
}
