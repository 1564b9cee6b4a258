package sanity.learnenglishwithaudiobooks;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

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
            Picasso.Builder imageLoaderBuilder = new Picasso.Builder(this);
            OkHttp3Downloader downloader = new OkHttp3Downloader(okHttpClient);
            // The second setup attempt throws here, and the catch below keeps the earlier value.
            if (imageLoaderBuilder.downloader != null) {
                throw new IllegalStateException("Downloader already set.");
            }
            imageLoaderBuilder.downloader = downloader;
            Picasso imageLoader = imageLoaderBuilder.build();
            // Lock on the class so that two callers cannot both see Picasso.singleton as null.
            synchronized (Picasso.class) {
                if (Picasso.singleton != null) {
                    throw new IllegalStateException("Singleton instance already exists.");
                }
                Picasso.singleton = imageLoader;
            }
        } catch (IllegalStateException ignored) {
            // Already configured; the existing instance is kept.
        }
    }
}
