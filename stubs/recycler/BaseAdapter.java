// Stands for androidx's RecyclerView.Adapter (a top-level type here): notifyDataSetChanged tells the attached lists.
package recycler;

import android.view.ViewGroup;

public abstract class BaseAdapter {
    public final AdapterObservable observable = new AdapterObservable();

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
