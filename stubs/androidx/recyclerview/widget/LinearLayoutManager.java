// Stands for androidx's LinearLayoutManager: items in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }

    public int spanCount() {
        return 1;
    }
}
