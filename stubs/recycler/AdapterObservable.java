// Stands for androidx's RecyclerView.AdapterDataObservable: tells the attached lists that the data changed;
// d(start, count) = notifyItemRangeRemoved.
package recycler;

import java.util.ArrayList;

public class AdapterObservable {
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public void notifyChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    public void d(int positionStart, int itemCount) {
        notifyChanged();
    }
}
