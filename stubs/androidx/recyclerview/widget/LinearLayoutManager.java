// Stands for androidx's LinearLayoutManager: items in one column (VERTICAL) or one row (HORIZONTAL).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int spanCount() {
        return 1;
    }
}
