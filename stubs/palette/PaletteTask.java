// Stands for androidx Palette's generating AsyncTask: builds the palette off the main thread and hands
// it to the listener on the main thread.
package palette;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class PaletteTask extends AsyncTask<Bitmap, Void, Palette> {
    public final PaletteBuilder builder;
    public final PaletteListener listener;

    public PaletteTask(PaletteBuilder builder, PaletteListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    protected Palette doInBackground(Bitmap... bitmaps) {
        // Reads the bitmap passed to execute, not the builder's, unlike androidx's task, which
        // generates from its builder.
        return Palette.generate(bitmaps[0]);
    }

    @Override
    protected void onPostExecute(Palette palette) {
        listener.onGenerated(palette);
    }
}
