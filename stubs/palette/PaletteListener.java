// Stands for androidx Palette.PaletteAsyncListener.
package palette;

public interface PaletteListener {
    void onGenerated(Palette palette);
}
