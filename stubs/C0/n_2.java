// Stands for the media engine's builder (ExoPlayer.Builder): audio attributes (i), audio focus (j),
// becoming-noisy (m), wake mode (k, l), seek back/forward increments (r, s), built flag (C).
package C0;

import android.content.Context;
import androidx.media3.common.AudioAttributes;

public final class n_2 {
    public final Context a;
    public AudioAttributes i;
    public boolean j;
    public boolean m;
    public int k;
    public boolean l;
    public long r = 5000L;
    public long s = 15000L;
    public boolean C;

    public n_2(Context context) {
        this.a = context;
    }
}
