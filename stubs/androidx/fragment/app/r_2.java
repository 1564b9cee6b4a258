// Stands for androidx's FragmentPagerAdapter under its short names: c() = getCount, q(i) = getItem; each page's
// fragment is added to the fragment manager inside the page's container.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class r_2 extends PagerAdapter {
    public final m_2 fragmentManager;

    public r_2(m_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int c();

    public abstract Fragment q(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = q(position);
        fragmentManager.add(container, fragment);
        return fragment;
    }
}
