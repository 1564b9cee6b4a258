// Stands for androidx's RecyclerView.ViewHolder (a top-level type here): its item view and
// the adapter position it is bound to (-1 when unbound).
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;
    public int position = -1;
    public int itemViewType;

    public BaseViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int getItemPosition() {
        return position;
    }
}
