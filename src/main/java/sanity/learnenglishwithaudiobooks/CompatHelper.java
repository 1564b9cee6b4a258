/*
 * Mixes abstract hooks that subclasses fill in with static helpers. The helpers are a lazily
 * created catalogue cache, a reflective lookup of the platform emoji consistency set, and
 * reflection error handling. The rest are a premium flag read from shared preferences and string
 * truncation. Static fields hold the shared catalogue client, reflected trace methods and a trace
 * tag.
 */
package sanity.learnenglishwithaudiobooks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EdgeEffect;

import app.catalogue.CatalogueClient;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Shared static helpers, plus abstract hooks implemented by subclasses.
 */
public abstract class CompatHelper {

    public abstract ViewPropertyAnimator animateView(View view, int animationOpt);

    public abstract Intent createIntent(Context context, Object runnableArgs);

    public abstract Object getActivityResult(Intent data, int resultCode);

    /**
     * Built on the first call in the catalog-v2 folder of the app cache dir. Because the method is
     * synchronized, concurrent first calls create a single client and every later call returns
     * that one.
     */
    public static synchronized CatalogueClient getCatalogCache(Context context) {
        if (catalogCache == null) {
            catalogCache = new CatalogueClient(
                    new File(context.getApplicationContext().getCacheDir(), "catalog-v2"));
        }
        return catalogCache;
    }

    /**
     * Looks up the class and method by reflection so the call works even where they do not exist.
     * Any failure, a null result or a non-int[] element yields an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Class<?> clazz = Class.forName("android.text.EmojiConsistency");
            Method method = clazz.getMethod("getEmojiConsistencySet");
            Object result = method.invoke(null);
            if (result == null) {
                return Collections.emptySet();
            }
            Set set = (Set) result;
            // Every element has to be an int[]; anything else makes the set unusable.
            for (Object element : set) {
                if (!(element instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

    public abstract int getVersionCode();

    public abstract int getViewMargin(View view, ViewGroup.MarginLayoutParams params);

    /**
     * An InvocationTargetException means the invoked method itself threw, so its cause is
     * rethrown, wrapped in RuntimeException when checked; any other reflection failure is only
     * logged at verbose level.
     */
    public static void logReflectionError(String apiName, Exception e) {
        Throwable cause;
        if (e instanceof InvocationTargetException) {
            cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + apiName + " via reflection", e);
    }

    public static Method isTagEnabledMethod;

    public static Method traceSectionBeginMethod;
    public static Method traceSectionEndMethod;
    public static CatalogueClient catalogCache;

    /**
     * Returns false when the flag was never stored.
     */
    public static boolean isPremium(Context context) {
        return context.getSharedPreferences("com.user.data", Context.MODE_PRIVATE)
                .getBoolean("isPremium", false);
    }

    public static long traceTagApp;

    /**
     * Truncates {@code s} to at most 127 characters.
     */
    public static String truncateTo127(String s) {
        // For example, a 200-character string returns its first 127 characters; a null string
        // throws NullPointerException.
        if (s.length() <= 127) {
            return s;
        }
        return s.substring(0, 127);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
