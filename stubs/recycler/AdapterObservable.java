// Stands for androidx's RecyclerView.AdapterDataObservable: tells the attached lists that the data changed,
// also on notifyItemRangeRemoved.
package recycler;

import java.util.ArrayList;

public class AdapterObservable {
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public void notifyChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        notifyChanged();
    }
}
