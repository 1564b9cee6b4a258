package sanity.learnenglishwithaudiobooks;

import D5.w_2;

import android.app.Application;

import java.io.File;

import x6.v_2;

/**
 * Application-wide setup.
 */
public class LearnEnglishApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        x6.u_2 builder = new x6.u_2();
        // The size argument is 50 * 1024 * 1024 = 52,428,800 bytes.
        builder.l = new x6.g_2(new File(getCacheDir(), "picasso-cache"), 50 * 1024 * 1024);
        // Added before v_2 is built from the builder.
        builder.c.add(new AlternativeCoverInterceptor());
        v_2 okHttpClient = new v_2(builder);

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
