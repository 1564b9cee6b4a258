// Stands for androidx's GridLayoutManager: items in rows of spanCount columns; built without arguments
// it has 3 columns. P is the library's shared default span lookup, read as an object.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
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
