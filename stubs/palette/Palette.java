// Stands for androidx Palette as far as the app reads it: the dominant colour of the bitmap's
// pixels, quantized to maxColors-sized buckets (5 bits a channel) and counted on a sample grid.
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class Palette {
    public final int dominantColor;

    Palette(int dominantColor) {
        this.dominantColor = dominantColor;
    }

    public int getDominantColor(int defaultColor) {
        return dominantColor == 0 ? defaultColor : dominantColor;
    }

    static Palette generate(Bitmap bitmap) {
        int step = Math.max(1, (int) Math.sqrt((double) bitmap.getWidth() * bitmap.getHeight() / 10000));
        Map<Integer, Integer> counts = new HashMap<>();
        int best = 0, bestCount = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) < 128) continue;
                // Buckets are counted with no colour filter, unlike androidx Palette, whose
                // default filter leaves out near-black and near-white colours.
                int key = c & 0xF8F8F8;
                int n = counts.merge(key, 1, Integer::sum);
                if (n > bestCount) {
                    bestCount = n;
                    best = 0xFF000000 | key;
                }
            }
        }
        return new Palette(best);
    }
}
