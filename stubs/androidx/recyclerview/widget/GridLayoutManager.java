// Stands for androidx's GridLayoutManager: items in rows of spanCount columns; built without arguments
// it has 3 columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spans;

    /**
     * Always 3 columns, while the library's GridLayoutManager takes the span count from its
     * caller.
     */
    public GridLayoutManager() {
        super(RecyclerView.VERTICAL);
        this.spans = 3;
    }

    @Override
    public int spanCount() {
        return spans;
    }
}
