// Stands for androidx's ViewPager: one container per page, every page's content made at once, only the
// current page shown; page-change listeners hear of a new current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public PagerAdapter adapter;
    public int currentItem;
    public final ArrayList<FrameLayout> pages = new ArrayList<>();
    public final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            adapter.instantiateItem(page, i);
        }
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        // The page switches at once with no scroll, and listeners hear only onPageSelected, while
        // the library's ViewPager scrolls smoothly and also reports scroll events.
        showCurrent();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }
}
