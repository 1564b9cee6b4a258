/*
 * Wraps android.util.Log for one fixed tag. Debug output is emitted only when isLoggable allows
 * it, while info, warn and error always go to the log. Every message passes through formatMessage,
 * which applies printf-style arguments and the optional bracketed prefix set by setTagPrefix.
 */
package app.cast;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class CastLogger {
    private final String tag;
    private final boolean tagShortEnough;
    private String tagPrefix;
    private boolean forced;

    public CastLogger(String tag) {
        this(tag, false);
    }

    private CastLogger(String tag, boolean flag) {
        f5.h_2.g(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Log.isLoggable only accepts tags of at most 23 characters
        this.tagShortEnough = tag.length() <= 23;
        this.forced = false;
    }

    private final String formatMessage(String message, Object... args) {
        // Formatting runs only when arguments are given, so a message with a literal percent sign
        // and no args is logged unchanged. Locale.ROOT keeps number formatting independent of the
        // device locale.
        if (args.length != 0)
            message = String.format(Locale.ROOT, message, args);
        // With prefix "[abc] " and message "x" the result is "[abc] x"; with an empty message the
        // result is just the prefix.
        if (!TextUtils.isEmpty(this.tagPrefix)) {
            String prefix = String.valueOf(this.tagPrefix);
            String text = String.valueOf(message);
            if (text.length() != 0) {
                message = prefix.concat(text);
                return message;
            }
            message = new String(prefix);
        }
        return message;
    }

    /**
     * Level 3 is Log.DEBUG. A tag longer than 23 characters disables debug output unless forced is
     * true, because Log.isLoggable is never consulted for such a tag.
     */
    private final boolean isLoggable() {
        return (this.forced || (this.tagShortEnough && Log.isLoggable(this.tag, 3)));
    }

    public void debug(String message, Object... args) {
        if (!isLoggable())
            return;
        Log.d(this.tag, formatMessage(message, args));
    }

    public void debugWithThrowable(Throwable throwable, String message, Object... args) {
        if (!isLoggable())
            return;
        Log.d(this.tag, formatMessage(message, args), throwable);
    }

    public void error(String message, Object... args) {
        Log.e(this.tag, formatMessage(message, args));
    }

    public void errorWithThrowable(Throwable throwable, String message, Object... args) {
        Log.e(this.tag, formatMessage(message, args), throwable);
    }

    public void info(String message, Object... args) {
        Log.i(this.tag, formatMessage(message, args));
    }

    public void verbose(String message, Object... args) {
    }

    public void warn(String message, Object... args) {
        Log.w(this.tag, formatMessage(message, args));
    }

    /**
     * A null or empty argument clears the prefix. Otherwise "abc" becomes "[abc] ", which
     * formatMessage prepends to every later message.
     */
    public final void setTagPrefix(String tagPrefix) {
        if (TextUtils.isEmpty(tagPrefix)) {
            tagPrefix = null;
        } else {
            tagPrefix = String.format("[%s] ", new Object[] {
                    tagPrefix
            });
        }
        this.tagPrefix = tagPrefix;
    }
}
