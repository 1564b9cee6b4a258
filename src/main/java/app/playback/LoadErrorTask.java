/*
 * Runs on the main thread after a BookListFragment page load fails. value is the root view
 * captured when the load began. Only a fragment whose rootView still matches it gets its loading
 * flag cleared, its spinner hidden and its retry text shown.
 */
package app.playback;

import android.view.View;
import android.widget.TextView;

import app.ixdemex.BookListFragment;

import sanity.learnenglishwithaudiobooks.R;

// A failed page load of a BookListFragment shows its retry button.
public final class LoadErrorTask implements Runnable {
    public final Object owner;
    public final Object value;

    public LoadErrorTask(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
                BookListFragment userReviewsFragment = (BookListFragment) this.owner;
                View rootView = userReviewsFragment.rootView;
                // The error is shown only if the fragment still has the view captured at creation;
                // a recreated view is left alone.
                if (rootView == this.value) {
                    userReviewsFragment.loading = false;
                    rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    TextView textView = userReviewsFragment.rootView.findViewById(R.id.retry);
                    // The retry text is set on every failure, so the cannotDownload message
                    // replaces whatever the view showed before.
                    textView.setText(R.string.cannotDownload);
                    textView.setVisibility(View.VISIBLE);
                }
    }
}
