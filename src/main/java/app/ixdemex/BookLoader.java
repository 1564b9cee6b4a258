/*
 * One Runnable type covers three steps of the home screen's loads, chosen by the constructor that
 * built it. The popular-books job runs on the executor, fetches page 1, and posts a second
 * BookLoader to the main thread, which copies up to three books into the popular grid. The
 * bookshelf job runs on the executor, gathers candidate books, orders them with the saved keys and
 * posts a ShelfUpdater. Each failure path posts a LoadingStateUpdater instead. Main-thread steps
 * act only while the fragment's rootView is still the view captured at start.
 */
package app.ixdemex;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.books.BookUtils;
import app.catalogue.SearchPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import sanity.learnenglishwithaudiobooks.BookAdapter;
import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

public final class BookLoader implements Runnable {
    // 0: show loaded popular books, 1: load the bookshelf, 2: load popular books
    public final int mode;
    public final IxdeMexFragment fragment;
    /**
     * SearchPage in mode 0; application Context in modes 1 and 2.
     */
    public final Object source;
    public final View view;
    /**
     * In modes 0 and 2, the list backing the popular grid's adapter; in mode 1, a snapshot copy of
     * the current shelf items.
     */
    public final ArrayList list;
    /**
     * BookAdapter in modes 0 and 2; HashSet of saved book keys in mode 1.
     */
    public final Object extra;
    public final ProgressBar progress;
    public final TextView emptyView;

    public BookLoader(
        IxdeMexFragment fragment,
        View view,
        ArrayList list,
        SearchPage searchPage,
        BookAdapter bookAdapter,
        ProgressBar progress,
        TextView emptyView
    ) {
        this.mode = 0;
        this.fragment = fragment;
        this.view = view;
        this.list = list;
        this.source = searchPage;
        this.extra = bookAdapter;
        this.progress = progress;
        this.emptyView = emptyView;
    }

    public BookLoader(
        IxdeMexFragment fragment,
        Context context,
        View view,
        ArrayList list,
        BookAdapter bookAdapter,
        ProgressBar progress,
        TextView emptyView
    ) {
        this.mode = 2;
        this.fragment = fragment;
        this.source = context;
        this.view = view;
        this.list = list;
        this.extra = bookAdapter;
        this.progress = progress;
        this.emptyView = emptyView;
    }

    public BookLoader(
        IxdeMexFragment fragment,
        Context context,
        ArrayList list,
        HashSet hashSet,
        View view,
        ProgressBar progress,
        TextView emptyView
    ) {
        this.mode = 1;
        this.fragment = fragment;
        this.source = context;
        this.list = list;
        this.extra = hashSet;
        this.view = view;
        this.progress = progress;
        this.emptyView = emptyView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                IxdeMexFragment ixdeMexFragment = this.fragment;
                // A changed or null rootView means the view this load was for is gone, so nothing
                // is touched.
                if (ixdeMexFragment.rootView != this.view) {
                    break;
                } else {
                    SearchPage searchPage = (SearchPage) this.source;
                    ArrayList arrayList = this.list;
                    List list = searchPage.items;
                    // At most three books are shown: a page of 10 items adds 3, a page of 2 adds
                    // 2. Adding to this list updates the grid because the adapter holds the same
                    // list object.
                    arrayList.addAll(list.subList(0, Math.min(3, list.size())));
                    ((BookAdapter) this.extra).notifyDataSetChanged();
                    this.progress.setVisibility(View.GONE);
                    // The empty label appears only when the page had no items.
                    this.emptyView.setVisibility(!arrayList.isEmpty() ? View.GONE : View.VISIBLE);
                    break;
                }
            case 1:
                Context context = (Context) this.source;
                HashSet hashSet = (HashSet) this.extra;
                Handler handler = this.fragment.handler;
                try {
                    ArrayList arrayList2 = new ArrayList();
                    // Candidates in order: the user's own books, skipping entries with null data,
                    // then cached search results, then the shelf's previous contents. Duplicates
                    // are not removed at this step.
                    for (UserAudiobookData userAudiobookData : UserDataStore.getUserBooks(context)) {
                        if (userAudiobookData != null && userAudiobookData.getAudiobookData() != null) {
                            arrayList2.add(userAudiobookData.getAudiobookData());
                        }
                    }
                    arrayList2.addAll(CompatHelper.getCatalogCache(context).cachedSearchResults());
                    arrayList2.addAll(this.list);
                    // Only when every source is empty is page 1 fetched from the catalog, with
                    // refresh false.
                    if (arrayList2.isEmpty()) {
                        arrayList2.addAll(CompatHelper.getCatalogCache(context).searchArchive(null, 1, null, false).items);
                    }
                    // BookUtils.orderBooks decides the final order, using the keys of the books
                    // shown last time.
                    ArrayList arrayListG = BookUtils.orderBooks(arrayList2, hashSet);
                    handler.post(
                        new ShelfUpdater(
                            this.fragment,
                            this.view,
                            arrayListG,
                            this.progress,
                            this.emptyView,
                            context
                        )
                    );
                    break;
                } catch (IOException e) {
                    handler.post(
                        new LoadingStateUpdater(this.fragment, this.view, this.progress, this.emptyView, 1)
                    );
                    break;
                }
            // Mode 2: fetches page 1 with refresh true on the executor thread.
            default:
                Context context2 = (Context) this.source;
                BookAdapter bookAdapter = (BookAdapter) this.extra;
                Handler handler2 = this.fragment.handler;
                try {
                    SearchPage searchPageD = CompatHelper.getCatalogCache(context2)
                        .searchArchive(null, 1, null, true);
                    // Posts a mode-0 BookLoader carrying the fetched page, so the list and views
                    // change only on the main thread.
                    handler2.post(
                        new BookLoader(
                            this.fragment,
                            this.view,
                            this.list,
                            searchPageD,
                            bookAdapter,
                            this.progress,
                            this.emptyView
                        )
                    );
                    break;
                } catch (IOException e2) {
                    // Failure posts mode 0, which only swaps the spinner for the empty label.
                    handler2.post(
                        new LoadingStateUpdater(this.fragment, this.view, this.progress, this.emptyView, 0)
                    );
                    break;
                }
        }
    }
}
