/*
 * Background job that fetches one catalog page for a BookListFragment and posts the outcome to the
 * fragment's main-thread handler: a UiRunnable carrying the page on success, or a LoadErrorTask
 * after an IOException. Every input is captured at construction, so the job never reads the
 * fragment's changing fields.
 */
package app.ixdemex;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.catalogue.SearchPage;
import app.media.UiRunnable;
import app.playback.LoadErrorTask;

import java.io.IOException;

import sanity.learnenglishwithaudiobooks.CompatHelper;

public final class BookLoadTask implements Runnable {
    public final BookListFragment fragment;
    public final Context context;
    public final boolean refresh;
    public final String category;
    public final int page;
    public final View view;

    public BookLoadTask(
        BookListFragment fragment,
        Context context,
        boolean refresh,
        String category,
        int page,
        View view
    ) {
        this.fragment = fragment;
        this.context = context;
        this.refresh = refresh;
        this.category = category;
        this.page = page;
        this.view = view;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean refresh = this.refresh;
        String category = this.category;
        int page = this.page;
        View view = this.view;
        BookListFragment fragment = this.fragment;
        Handler handler = fragment.handler;
        try {
            // category comes from the intent and may be null; refresh is true for NewBooksFragment
            // and false for PopularBooksFragment.
            SearchPage searchPageD = CompatHelper.getCatalogCache(context)
                .searchArchive(category, page, null, refresh);
            // The view captured when the load started travels with the result, along with the page
            // number and mode 4.
            handler.post(new UiRunnable(fragment, view, searchPageD, page, 4));
        } catch (IOException e) {
            handler.post(new LoadErrorTask(fragment, view));
        }
    }
}
