// Stands for Material's TabLayout: a row of tab views (a horizontal LinearLayout); g() = newTab, a(tab, select)
// = addTab, f(i) = getTabAt, D = the tabs; a tap selects a tab and tells the listener; setupWithViewPager makes
// one tab per page and keeps tab and page in step.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import tablayout.LayoutTab;
import tabs.TabSelectedHandler;

public class TabLayout extends LinearLayout {
    public final ArrayList<LayoutTab> D = new ArrayList<>();
    public LayoutTab selected;
    public TabSelectedHandler listener;
    public ViewPager viewPager;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutTab g() {
        LayoutTab tab = new LayoutTab();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setAllCaps(true);
        view.setOnClickListener(v -> select(tab));
        tab.view = view;
        return tab;
    }

    public void a(LayoutTab tab, boolean setSelected) {
        tab.position = D.size();
        D.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (setSelected) {
            select(tab);
        }
    }

    public LayoutTab f(int index) {
        return index < 0 || index >= D.size() ? null : D.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void setOnTabSelectedListener(TabSelectedHandler listener) {
        this.listener = listener;
    }

    public void select(LayoutTab tab) {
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

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        D.clear();
        selected = null;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            a(g(), false);
        }
        if (count > 0) {
            select(D.get(pager.getCurrentItem()));
        }
        pager.addOnPageChangeListener(position -> select(D.get(position)));
    }
}
