// Stand-in for the image loader's transformation (Picasso's Transformation: transform = drawCover, key = coverKey).
package images;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap drawCover(Bitmap source);

    String coverKey();
}
