// Stands for the media session: a is its core; c guards d, the sessions by id.
package A1;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import com.google.common.collect.ImmutableList;

public final class K0_2 {
    public static final Object c = new Object();
    public static final HashMap<String, K0_2> d = new HashMap<>();
    public final T0_2 a;

    public K0_2(Context context, String id, C0.z_2 player, ImmutableList callbacks, ImmutableList surfaceListeners, ImmutableList listeners,
                M4.c_2 layout, Bundle extras, Bundle sessionExtras, y0.c_2 bitmapLoader, boolean mergeMediaButtons,
                boolean sessionActivity) {
        synchronized (c) {
            d.put(id, this);
        }
        this.a = new T0_2(id, player);
    }
}
