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

import com.google.android.gms.internal.ads.iE;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CancellationException;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

import v5.v_2;

/**
 * Shared static helpers, plus abstract hooks implemented by subclasses.
 */
public abstract class CompatHelper {

    public abstract ViewPropertyAnimator animateView(View view, int animationOpt);

    public abstract Intent createIntent(Context context, Object runnableArgs);

    public S2.h_2 createSharedElement(Context context, Object runnableArgs) {
        return null;
    }

    public abstract Object getActivityResult(Intent data, int resultCode);

    /**
     * Built once from the application context's cache dir. synchronized keeps two threads from
     * creating two caches.
     */
    public static synchronized u2.h_2 getCatalogCache(Context context) {
        if (catalogCache == null) {
            catalogCache = new u2.h_2(
                    new File(context.getApplicationContext().getCacheDir(), "catalog-v2"));
        }
        return catalogCache;
    }

    public static float getEdgeDistance(EdgeEffect effect) {
        // Below API 31 the distance is always 0.
        return Build.VERSION.SDK_INT >= 31 ? X.b_2.b(effect) : 0f;
    }

    /**
     * Looked up by reflection. A missing class, a null result or any failure gives an empty set.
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
     * An InvocationTargetException rethrows the cause: a RuntimeException as is, anything else
     * wrapped. Other exceptions are only logged.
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

    /**
     * Below API 29 the reflected method and tag are found once and reused.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return b2.a_2.c();
        }
        try {
            if (isTagEnabledMethod == null) {
                // traceTagApp is set before the method, so it is ready whenever isTagEnabledMethod
                // is non-null.
                traceTagApp = Trace.class
                        .getField("TRACE_TAG_APP")
                        .getLong(null);
                isTagEnabledMethod = Trace.class.getMethod(
                        "isTagEnabled", Long.TYPE);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself propagates through here instead of
            // returning false.
            logReflectionError("isTagEnabled", e);
            return false;
        }
    }

    public static Method traceSectionBeginMethod;
    public static Method traceSectionEndMethod;
    public static u2.h_2 catalogCache;

    public static boolean isPremium(MenuActivity context) {
        // False when the flag was never stored. Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("com.user.data",0)
                .getBoolean("isPremium", false);
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return X.b_2.c(effect, deltaDistance, displacement);
        }
        // Before API 31 the delta is passed on and returned unchanged.
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    public static long traceTagApp;

    // Reads an escaped value: a field that is all ones is extended by the next field.
    // Returns -1 when the data runs out.
    public static int readVarBits(iE data, int lengthBits1,
                                  int lengthBits2, int lengthBits3) {
        // Widths above 31 would overflow the shifts below.
        D4.b_2.h(Math.max(Math.max(lengthBits1, lengthBits2), lengthBits3) <= 31);
        int maxLength1 = (1 << lengthBits1) - 1;
        int maxLength2 = (1 << lengthBits2) - 1;
        // Only checks that the largest possible value fits in an int.
        Math.addExact(Math.addExact(maxLength1, maxLength2), 1 << lengthBits3);
        if (data.b() < lengthBits1) {
            return -1;
        }
        int var = data.g(lengthBits1);
        // With widths 5, 8 and 16: 10 reads as 10; 31 then 10 gives 41; 31, 255 then 1000 gives
        // 1286.
        if (var == maxLength1) {
            if (data.b() < lengthBits2) {
                return -1;
            }
            int c = data.g(lengthBits2);
            var += c;
            if (c == maxLength2) {
                if (data.b() < lengthBits3) {
                    return -1;
                }
                return data.g(lengthBits3) + var;
            }
        }
        return var;
    }

    /**
     * Truncates {@code s} to at most 127 characters.
     */
    public static String truncateTo127(String s) {
        // Length counts UTF-16 chars. A null s throws NullPointerException.
        if (s.length() <= 127) {
            return s;
        }
        return s.substring(0, 127);
    }

    // Skips fixed-size fields; two flags decide whether the optional fields follow.
    public static void skipHeaderFlags(iE data) {
        data.o(3);
        data.o(8);
        // Both flags come before either optional field, so the order is 3, 8, flag, flag, 5, 6.
        boolean present = data.f();
        boolean comment = data.f();
        if (present) {
            data.o(5);
        }
        if (comment) {
            data.o(6);
        }
    }

    // Skips a list whose layout is chosen by a 2-bit type field.
    public static void skipBlockData(iE data) {
        int blockType = data.g(2);
        // Type 0 has a fixed size, and type 3 has nothing after the run length.
        if (blockType == 0) {
            data.o(6);
            return;
        }
        // A -1 from readVarBits gives 0 entries. A read of 0 gives one entry, which for type 1 is
        // 7 bits.
        int runLength = readVarBits(data, 5, 8, 16) + 1;
        if (blockType == 1) {
            data.o(runLength * 7);
            return;
        }
        if (blockType != 2) {
            return;
        }
        boolean onlyWhite = data.f();
        // The flag picks the set of widths used for every entry in the run.
        int alphabetSize = onlyWhite ? 1 : 5;
        int repeatBits = onlyWhite ? 7 : 5;
        int symbolBits = onlyWhite ? 8 : 6;
        for (int i = 0; i < runLength; i++) {
            int value;
            if (data.f()) {
                data.o(7);
                value = 0;
            } else {
                if (data.g(2) == 3 && data.g(repeatBits) * alphabetSize != 0) {
                    data.n();
                }
                value = data.g(symbolBits) * alphabetSize;
                if (value != 0 && value != 180) {
                    data.n();
                }
                data.n();
            }
            // An entry may stand for a pair, which also covers the next index.
            if (value != 0 && value != 180 && data.f()) {
                i++;
            }
        }
    }

    /**
     * A finished task is checked in order: error first, then the d flag, then the result. An
     * unfinished one suspends until the listener resumes it.
     */
    public static Object await(J3.p_2 task, v_2 continuation) {
        if (task.i()) {
            Exception error = task.g();
            if (error != null) {
                // Rethrown as is, without being wrapped.
                throw sneakyThrow(error);
            }
            if (task.d) {
                throw new CancellationException(
                        "Task " + task + " was cancelled normally.");
            }
            return task.h();
        }

        f6.h_2 cont = new f6.h_2(1, T6.g_2.n(continuation));
        cont.u();
        task.b(o6.a_2.C, new n4.f_2(6, cont));

        return cont.t();
    }

    // Already wrapped values are returned as they are.
    public static C3.d_2 asSerializable(C3.d_2 runnable) {
        // Checked in order: values already of either wrapper type are returned as they are,
        // Serializable ones go into e_2, and all others into f_2.
        return runnable instanceof C3.f_2 ? runnable
                : runnable instanceof C3.e_2 ? runnable
                : runnable instanceof Serializable ? new C3.e_2(runnable)
                : new C3.f_2(runnable);
    }

    /**
     * The cast to T is erased, so checked exceptions pass without a throws clause. The return type
     * lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
