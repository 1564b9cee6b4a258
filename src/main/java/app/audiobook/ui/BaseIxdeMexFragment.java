/*
 * Lists audiobooks a page at a time in a RecyclerView and leaves the fetching to subclasses
 * through loadBooks. onCreateView builds the synchronized item list, its BookAdapter and a
 * load-more placeholder, sets page to 1 and calls loadBooks. A subclass passes its LoadTask to
 * setupLoader. Each book that task loads is appended on the UI thread unless already listed, and
 * its completion hides the DotLoader unless the task was cancelled. Tapping the placeholder
 * advances page and calls loadBooks again, tapping a book opens BookActivity with it, and K0
 * cancels whatever task downloader holds.
 */
package app.audiobook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bhargavms.dotloader.DotLoader;

import app.drarotra.Audiobook;
import app.drarotra.BookListener;
import app.drarotra.CompleteCallback;
import app.drarotra.LoadTask;
import app.textbook.BookAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sanity.epubreader.R;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;

public abstract class BaseIxdeMexFragment extends Fragment implements BookAdapter.OnItemClickListener {
    protected RecyclerView recyclerView;

    protected BookAdapter adapter;
    protected int page;
    protected DotLoader loader;
    protected LoadTask downloader;
    protected List<Object> items;

    /**
     * The placeholder row shown after the loaded books; onItemClick recognises it by reference,
     * not by equals, so the entry in items must be this same instance.
     */
    protected Audiobook loadMoreItem;
    protected Thread loadingThread;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void z0(Bundle savedInstanceState) {
        super.z0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_audiobook_list, container,
            false);
        recyclerView = view.findViewById(R.id.ixdeMex);

        // Loaded books and the load-more entry are added on the UI thread together with their
        // refresh in showAd, so the adapter never sees an unannounced change.
        items = Collections.synchronizedList(new ArrayList<>());
        adapter = new BookAdapter(view.getContext(), items);
        adapter.setOnItemClickListener(this);
        loader = view.findViewById(R.id.bookLoader);

        recyclerView.setLayoutManager(new LinearLayoutManager(G()));
        recyclerView.setAdapter(adapter);

        items.clear();

        showAd();

        this.loadMoreItem = new Audiobook();
        loadMoreItem.setTitle(h0(R.string.text_view_loading_ad));
        loadMoreItem.setAuthor(h0(R.string.text_view_loading_ad_desc));
        loadMoreItem.setSummary("...");
        loadMoreItem.setCategory("more");
        // Pages count from 1, and each placeholder tap adds one before loadBooks runs again.
        page = 1;

        loadBooks();
        return view;
    }

    public abstract void loadBooks();

    @Override
    public void K0() {
        super.K0();
        stopLoading();
    }

    public void showAd() {
        if(z() == null)
            return;

        z().runOnUiThread(() -> adapter.refreshItems());
    }

    protected void setupLoader(LoadTask task) {
        task.setListener(new BookListener() {

            @Override
            public void onBookLoaded(final Audiobook book) {
                if (items != null && book != null) {
                    final Activity activity = z();
                    if (activity == null) return;
                    // Books already present are skipped, compared by Audiobook equals. The add and
                    // the refresh run together on the UI thread.
                    activity.runOnUiThread(() -> {
                        if(!items.contains(book))
                            items.add(book);
                        showAd();
                    });
                }
            }
        });

        task.setProgress(new CompleteCallback() {

            @Override
            public void onComplete() {
                final Activity activity = z();
                // Cancellation is checked both before posting and inside the posted runnable,
                // because the task can be cancelled in between; a cancelled task leaves the loader
                // visible.
                if (activity == null || task.isCancelled()) return;
                activity.runOnUiThread(() -> {
                    if (!task.isCancelled()) {
                        loader.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    protected void stopLoading() {
        if (downloader != null) downloader.cancel();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions are ignored before items is indexed.
        if (position < 0) return;

        // the "more" entry loads the next page
        if (items.get(position) == loadMoreItem) {
            page++;
            // The placeholder is taken out first, so books of the next page are appended after the
            // existing ones without it in between.
            items.remove(position);
            showAd();
            loadBooks();
            return;
        }

        // Every entry other than the placeholder must be an Audiobook, or this cast fails.
        Audiobook book = (Audiobook) items.get(position);
        Intent i = new Intent(G(), BookActivity.class);
        i.putExtra("AUDIOBOOK_DATA_EXTRA", book);
        startActivity(i);
    }
}
