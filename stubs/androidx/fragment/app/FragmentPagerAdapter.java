// Stands for androidx's FragmentPagerAdapter: each page's fragment (getItem) is added to the fragment manager inside
// the page's container.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls getItem every time, whereas androidx first reuses a fragment already added for
        // this page and calls getItem only when there is none.
        Fragment fragment = getItem(position);
        fragmentManager.add(container, fragment);
        return fragment;
    }
}
