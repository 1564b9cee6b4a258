// Stands for the media session's bitmap loader type (no artwork is loaded here).
package androidx.media3.common.util;

public interface BitmapLoader {
}
