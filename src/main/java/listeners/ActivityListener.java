/*
 * Palette callback for PlayerActivity that blends the cover's dominant colour into the activity's
 * background colour and applies it to the player container and the navigation bar.
 */
package listeners;

import palette.Palette;
import palette.PaletteListener;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * Kind 6: the player's cover palette. A quarter of the cover's dominant colour is laid over the
 * screen's background, so the cover mode takes its colours while text stays readable.
 */
public final class ActivityListener implements PaletteListener {
    public final int kind;
    public final PlayerActivity activity;

    public ActivityListener(int kind, PlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGenerated(Palette palette) {
        // Palette generation finishes later; once the activity is destroyed its views are left
        // alone.
        if (activity.destroyed) return;
        int base = activity.backgroundColor;
        // base is also the fallback, so with no dominant colour the blend returns base unchanged.
        int cover = palette.getDominantColor(base);
        int tint = 0xFF000000;
        // Blue, green and red are each weighted 3:1 toward base, and alpha is forced opaque; base
        // 0x40 with cover 0xC0 gives (192 + 192) / 4 = 0x60.
        for (int shift = 0; shift < 24; shift += 8)
            tint |= ((((base >> shift) & 0xFF) * 3 + ((cover >> shift) & 0xFF)) / 4) << shift;
        activity.findViewById(R.id.player_container).setBackgroundColor(tint);
        activity.getWindow().setNavigationBarColor(tint);
    }
}
