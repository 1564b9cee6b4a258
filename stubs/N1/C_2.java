// Stands for androidx's RecyclerView.Adapter under its short names: a() = getItemCount, c = getItemViewType,
// e = onBindViewHolder, f = onCreateViewHolder, field a = the data observable.
package N1;

import android.view.ViewGroup;

import recycler.BaseViewHolder;

public abstract class C_2 extends recycler.BaseAdapter {
    public final recycler.AdapterObservable a = observable;

    public int a() {
        return 0;
    }

    public int c(int position) {
        return 0;
    }

    public void e(a0_2 holder, int position) {
    }

    public a0_2 f(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        e((a0_2) holder, position);
    }
}
