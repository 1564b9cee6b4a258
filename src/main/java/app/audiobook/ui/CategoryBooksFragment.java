package app.audiobook.ui;

import android.app.Activity;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import app.drarotra.ArchiveSearch;
import app.drarotra.DraroTraLoader;
import logging.AppLog;

public class CategoryBooksFragment extends BaseIxdeMexFragment {

    public static BaseIxdeMexFragment newInstance() {
        return new CategoryBooksFragment();
    }

    /**
     * Reuses downloader as the loader when set, so later pages go through the same instance; the
     * cast requires it to be a DraroTraLoader. On a background thread, a CATEGORY_EXTRA in the
     * host intent searches that category with ArchiveSearch.sortQuery; otherwise recent books are
     * loaded. A load-more entry is appended on the UI thread unless the loader was cancelled, even
     * after an IOException.
     */
    @Override
    public void loadBooks() {
        DraroTraLoader loader = null;
        if (downloader != null)
            loader = (DraroTraLoader) downloader;
        if (loader == null) {
            loader = new DraroTraLoader();
        }
        setupLoader(loader);
        this.loader.setVisibility(View.VISIBLE);
        final DraroTraLoader threadLoader = loader;

        loadingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inp = G().getAssets().open("English.idmap");
                    AppLog.info("collecting");
                    if (z().getIntent().hasExtra("CATEGORY_EXTRA")) {
                        String category = z().getIntent().getStringExtra("CATEGORY_EXTRA");
                        threadLoader.loadSearch(category, ArchiveSearch.sortQuery, inp, page);
                    } else {
                        threadLoader.loadRecent(inp, page);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Added on the UI thread after the books posted there, together with its refresh.
                final Activity activity = z();
                if (!threadLoader.isCancelled() && activity != null) {
                    activity.runOnUiThread(() -> {
                        items.add(loadMoreItem);
                        showAd();
                    });
                }
            }
        });

        loadingThread.start();
        this.downloader = loader;


    }
}
