// Stands for androidx's RecyclerView.ViewHolder under its short name: b() = getAdapterPosition.
package N1;

import android.view.View;

public class a0_2 extends recycler.BaseViewHolder {
    public a0_2(View itemView) {
        super(itemView);
    }

    public final int b() {
        return getAdapterPosition();
    }
}
