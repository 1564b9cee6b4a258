package app.ixdemex;

import f4.n_2;

/**
 * Serves as both the grid click listener and the bottom navigation listener.
 */
public final class FragmentListener implements n_2 {
    public final IxdeMexFragment fragment;

    public FragmentListener(IxdeMexFragment ixdeMexFragment) {
        this.fragment = ixdeMexFragment;
    }
}
