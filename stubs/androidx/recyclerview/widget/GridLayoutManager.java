// Stands for androidx's GridLayoutManager: items in rows of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spans;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spans = spanCount;
    }

    @Override
    public int spanCount() {
        return spans;
    }
}
