// Stands for androidx Palette.Builder: the bitmap to read and the most colours to keep.
package palette;

import android.graphics.Bitmap;

public class PaletteBuilder {
    public final Object bitmap;
    /**
     * Never read: Palette.generate ignores it, unlike androidx, which caps the palette at this
     * many colours.
     */
    public int maxColors = 16;

    public PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
