/*
 * Main-thread runnable posted when a home-screen load fails; it hides the spinner and decides
 * whether to show the empty label. Mode 0 is the popular grid, and any other mode is the
 * bookshelf. Both do nothing once the fragment's rootView differs from the view captured when the
 * load began.
 */
package app.ixdemex;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadingStateUpdater implements Runnable {
    public final int mode;
    public final IxdeMexFragment fragment;
    public final View view;
    public final ProgressBar progress;
    public final TextView emptyView;

    public LoadingStateUpdater(
        IxdeMexFragment fragment,
        View view,
        ProgressBar progress,
        TextView emptyView,
        int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
        this.progress = progress;
        this.emptyView = emptyView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                IxdeMexFragment ixdeMexFragment = this.fragment;
                if (ixdeMexFragment.rootView != this.view) {
                    break;
                } else {
                    this.progress.setVisibility(View.GONE);
                    // After a failure the popular grid always shows its empty label, which also
                    // serves as its retry control.
                    this.emptyView.setVisibility(View.VISIBLE);
                    break;
                }
            default:
                IxdeMexFragment ixdeMexFragment2 = this.fragment;
                if (ixdeMexFragment2.rootView != this.view) {
                    break;
                } else {
                    // Clearing the flag lets the next loadBookshelf call run.
                    ixdeMexFragment2.loading = false;
                    this.progress.setVisibility(View.GONE);
                    // A failed refresh keeps an existing shelf on screen; the label shows only
                    // when the shelf was already empty.
                    this.emptyView.setVisibility(
                        !ixdeMexFragment2.bookshelfItems.isEmpty() ? View.GONE : View.VISIBLE
                    );
                    break;
                }
        }
    }
}
