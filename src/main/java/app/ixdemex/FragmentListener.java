/*
 * Routes menu item selections to the matching screen or to the host's category dialog. One
 * instance handles the bottom navigation bar, and setupGrid also assigns one to each book grid's
 * adapter.
 */
package app.ixdemex;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.OnItemSelectedListener;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

public final class FragmentListener implements OnItemSelectedListener {
    public final IxdeMexFragment fragment;

    public FragmentListener(IxdeMexFragment ixdeMexFragment) {
        this.fragment = ixdeMexFragment;
    }

    /**
     * Search, history and new books open their screens; categories asks the host for its
     * dialog.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        IxdeMexFragment fragment = this.fragment;
        int id = item.getItemId();
        if (id == R.id.action_search) {
            fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class));
        } else if (id == R.id.action_history) {
            fragment.startActivity(new Intent(fragment.requireContext(), HistoryActivity.class));
        } else if (id == R.id.action_category) {
            // listener is null when the host activity does not implement CallbackRunnable, and
            // then the tap does nothing.
            if (fragment.listener != null) {
                fragment.listener.showCategories();
            }
        } else if (id == R.id.action_download) {
            // Opens the collection screen with the new-books action, the same intent
            // openCollectionList(true) builds.
            fragment.startActivity(new Intent(fragment.requireContext(), IxdeMexActiviy.class).setAction("COLLECT_NEW_ACTION"));
        }
        // True is returned for every id, unknown ones included, so the navigation bar marks the
        // item as selected.
        return true;
    }
}
