package app.audiobook.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.r_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are kept in insertion order. c reports how many were added, and q returns the page at that
 * index, throwing for an index outside the list.
 */
public class FragmentListAdapter extends r_2 {
    public List<Fragment> fragments;

    public FragmentListAdapter(m_2 fm) {
        super(fm);

        fragments = new ArrayList<>();
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment q(int i) {
        return fragments.get(i);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
