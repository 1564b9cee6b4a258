// Stands for androidx's GridLayoutManager: items in rows of spanCount columns (three when built without one).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    /** The library's shared default span lookup; kept as an object the code reads. */
    public static final Object P = new Object();

    public final int spans;

    public GridLayoutManager() {
        super(RecyclerView.VERTICAL);
        this.spans = 3;
    }

    @Override
    public int spanCount() {
        return spans;
    }
}
