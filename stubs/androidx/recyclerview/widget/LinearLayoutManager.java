// Stands for androidx's LinearLayoutManager: items in one column. Built from a context, or (as the first
// commit calls it) from an orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL);
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int spanCount() {
        return 1;
    }
}
