// Stands for androidx's RecyclerView: binds every item of its adapter into a child view (no recycling, no
// scrolling of its own) and lays them out in rows of the layout manager's columns; any change notice rebinds.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    public BaseAdapter adapter;
    public LinearLayoutManager layoutManager;
    public final ArrayList<BaseViewHolder> holders = new ArrayList<>();
    private final Runnable observer = this::rebind;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.observers.remove(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.observers.add(observer);
        }
        rebind();
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public BaseViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    void rebind() {
        for (BaseViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            BaseViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    int spans() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = spans();
        int cell = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / spans;
        int total = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child gets exactly one column's width, whatever its own layout params ask,
            // while the library's linear layout manager measures a child by its layout params.
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = i % spans;
            int left = getPaddingLeft() + column * cell;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (column == spans - 1) {
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
