/*
 * Shows a paged, vertically scrolling list of audiobooks for the category passed in the activity
 * intent, with a footer row that requests the next page when tapped. onCreateView resets to page 1
 * and calls the subclass's loadMore, which calls startLoad. startLoad hands a BookLoadTask to a
 * single-thread executor, and the outcome comes back through the main-thread handler. The loading
 * flag keeps at most one page request in flight, and onDestroyView stops the executor and clears
 * posts still pending.
 */
package app.ixdemex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ActivityClickListener;

import audiobook.data.AudiobookData;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.fragment.app.Fragment;

import sanity.learnenglishwithaudiobooks.AudiobookAdapter;
import sanity.learnenglishwithaudiobooks.OnItemClickListener;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;

public abstract class BookListFragment extends Fragment implements OnItemClickListener {
    public View rootView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AudiobookAdapter adapter;
    /**
     * Backing list shared with the adapter; holds AudiobookData items and may also hold the
     * pagingData sentinel.
     */
    public final ArrayList items = new ArrayList();
    public ExecutorService executor;
    /**
     * 1-based page number sent to the next BookLoadTask; incremented each time the footer row is
     * tapped.
     */
    public int currentPage;
    public boolean loading;
    /**
     * Sentinel row used as the footer; onItemClick recognizes it by identity, not by its field
     * values.
     */
    public final AudiobookData pagingData = new AudiobookData();

    public abstract void loadMore();

    public final void startLoad(boolean refresh) {
        // Skip while a page is already loading, or after onDestroyView has cleared rootView.
        if (this.loading || this.rootView == null) {
            return;
        }
        this.loading = true;
        this.rootView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.retry).setVisibility(View.GONE);
        Context applicationContext = requireContext().getApplicationContext();
        // currentPage and rootView are captured now, so a later page bump or a new view does not
        // change this request.
        this.executor.execute(
            new BookLoadTask(
                this,
                applicationContext,
                refresh,
                requireActivity().getIntent().getStringExtra("CATEGORY_EXTRA"),
                this.currentPage,
                this.rootView
            )
        );
    }

    @Override
    public final void onItemClick(int position) {
        // Positions outside 0..size-1 are ignored.
        if (position >= 0) {
            ArrayList arrayList = this.items;
            if (position < arrayList.size()) {
                // Any row other than the footer opens BookActivity with that book.
                if (arrayList.get(position) != this.pagingData) {
                    AudiobookData audiobookData = (AudiobookData) arrayList.get(position);
                    Log.d(
                        "BookOpen",
                        getClass().getSimpleName() +
                        " archiveId=" +
                        audiobookData.getArchiveIdentifier() +
                        " drarotraId=" +
                        audiobookData.getDrarotraId() +
                        " title=" +
                        audiobookData.getTitle() +
                        " author=" +
                        audiobookData.getAuthor()
                    );
                    startActivity(
                        new Intent(requireContext(), BookActivity.class).putExtra(
                            "AUDIOBOOK_DATA_EXTRA",
                            audiobookData
                        )
                    );
                    return;
                }
                // Footer taps while a load is pending do nothing, so repeated taps cannot request
                // two pages.
                if (this.loading) {
                    return;
                }
                // Example: with 20 books and the footer at index 20, tapping index 20 removes the
                // footer, tells the adapter about that one removal, moves currentPage from 1 to 2
                // and requests page 2.
                arrayList.remove(position);
                this.adapter.observable.notifyItemRangeRemoved(position, 1);
                this.currentPage++;
                loadMore();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_booklist, viewGroup, false);
        // A single thread runs page requests one after another, in the order they were submitted.
        this.executor = Executors.newSingleThreadExecutor();
        RecyclerView recyclerView = this.rootView.findViewById(R.id.collection_books);
        Context contextJ = requireContext();
        ArrayList arrayList = this.items;
        AudiobookAdapter audiobookAdapter = new AudiobookAdapter(contextJ, arrayList);
        this.adapter = audiobookAdapter;
        audiobookAdapter.itemClickListener = this;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(this.adapter);
        AudiobookData audiobookData = this.pagingData;
        audiobookData.setTitle(getString(R.string.loading));
        audiobookData.setAuthor(getString(R.string.wait_to_load_more_items));
        audiobookData.setSite("pagination");
        // The footer's labels come from string resources and are set once the fragment has a
        // context.
        this.adapter.footerItem = audiobookData;
        this.rootView.findViewById(R.id.retry).setOnClickListener(new ActivityClickListener(4, this));
        // A recreated view starts over from page 1 with an empty list.
        arrayList.clear();
        this.currentPage = 1;
        loadMore();
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // shutdownNow interrupts a running load and drops queued ones; removing handler messages
        // discards results already posted for this view.
        this.executor.shutdownNow();
        this.handler.removeCallbacksAndMessages(null);
        // Reset so the next view's startLoad is not blocked; the null rootView makes startLoad
        // return early until then.
        this.loading = false;
        this.rootView = null;
        this.called = true;
    }
}
