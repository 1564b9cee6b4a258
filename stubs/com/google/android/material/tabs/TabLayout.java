// Stands for Material's TabLayout: a row of tab views (a horizontal LinearLayout); a tap selects a tab and tells
// the listener; setupWithViewPager makes one tab per page and keeps tab and page in step. Tab is a tab's position
// and text, shown in its own view; OnTabSelectedListener is the selection callback the code implements.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public Tab selected;
    public OnTabSelectedListener listener;
    public ViewPager viewPager;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setAllCaps(true);
        view.setOnClickListener(v -> select(tab));
        tab.view = view;
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (setSelected) {
            select(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Picking the tab that is already selected returns with no callback here, unlike Material,
     * which calls onTabReselected.
     */
    public void select(Tab tab) {
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
        }
        selected = tab;
        tab.view.setSelected(true);
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.position);
        }
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * Tabs get no text here, unlike Material, which takes each tab's text from the adapter's page
     * titles; a null pager throws here, where Material just clears the link.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        selected = null;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab(), false);
        }
        if (count > 0) {
            select(tabs.get(pager.getCurrentItem()));
        }
        pager.addOnPageChangeListener(position -> select(tabs.get(position)));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public int position = -1;
        public CharSequence text;
        public TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public Tab setText(int resId) {
            if (view == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return setText(view.getResources().getText(resId));
        }
    }
}
