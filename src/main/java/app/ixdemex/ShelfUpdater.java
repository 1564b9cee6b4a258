/*
 * Main-thread runnable that installs a newly ordered bookshelf into IxdeMexFragment and records
 * which books were shown. It runs only while the fragment's rootView is still the view the load
 * started with; otherwise onDestroyView has already reset the loading flag, and the result is
 * dropped. The saved keys become the HashSet that the next shelf load passes to
 * BookUtils.orderBooks.
 */
package app.ixdemex;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.books.BookUtils;

import audiobook.data.AudiobookData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ShelfUpdater implements Runnable {
    public final IxdeMexFragment fragment;
    public final View view;
    public final ArrayList list;
    public final ProgressBar progress;
    public final TextView emptyView;
    public final Context context;

    public ShelfUpdater(
        IxdeMexFragment fragment,
        View view,
        ArrayList list,
        ProgressBar progress,
        TextView emptyView,
        Context context
    ) {
        this.fragment = fragment;
        this.view = view;
        this.list = list;
        this.progress = progress;
        this.emptyView = emptyView;
        this.context = context;
    }

    @Override
    public final void run() {
        IxdeMexFragment ixdeMexFragment = this.fragment;
        if (ixdeMexFragment.rootView == this.view) {
            ixdeMexFragment.loading = false;
            ArrayList arrayList = ixdeMexFragment.bookshelfItems;
            // Clearing and refilling keeps the same list object that gridAdapter holds.
            arrayList.clear();
            arrayList.addAll(this.list);
            ixdeMexFragment.gridAdapter.notifyDataSetChanged();
            this.progress.setVisibility(View.GONE);
            this.emptyView.setVisibility(this.list.isEmpty() ? View.VISIBLE : View.GONE);
            // An empty result leaves the previously saved keys as they were.
            if (this.list.isEmpty()) {
                return;
            }
            // Remember the shown books for the next start
            HashSet hashSet = new HashSet();
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                hashSet.add(BookUtils.bookKey((AudiobookData) it.next()));
            }
            // apply writes asynchronously, and putStringSet replaces the whole set stored under
            // last_books.
            this.context
                .getSharedPreferences("bookshelf", Context.MODE_PRIVATE)
                .edit()
                .putStringSet("last_books", hashSet)
                .apply();
        }
    }
}
