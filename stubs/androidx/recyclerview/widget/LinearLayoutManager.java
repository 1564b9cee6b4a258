// Stands for androidx's LinearLayoutManager: items in one column; built from an orientation.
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
