/*
 * Searches audiobooks with paged results. A submitted query clears the list and calls startSearch,
 * which submits a SearchTask for the current page on a two-thread pool, tagged with a fresh
 * request id. The task and listeners share this activity's results, page, loading and requestId
 * fields. The adapter shows a placeholder footer for paging, and the query is saved so a recreated
 * activity runs it again.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.consent.BaseThemedActivity;
import app.consent.SearchClickListener;
import app.consent.SearchQueryListener;
import app.consent.SearchTask;

import listeners.PaginationListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audiobook.data.AudiobookData;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import sanity.learnenglishwithaudiobooks.AudiobookAdapter;
import sanity.learnenglishwithaudiobooks.R;

public class SearchActivity extends BaseThemedActivity {
    /**
     * The adapter holds this same list, so it is cleared in place and never replaced.
     */
    public final ArrayList<AudiobookData> results = new ArrayList<>();
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AudiobookAdapter adapter;
    public boolean loading;
    public boolean destroyed;
    public String query = "";
    /**
     * Bumped on each search start, and every task carries the id it was started with, so a task's
     * results can be compared with the latest request.
     */
    public int requestId;
    public int page = 1;
    /**
     * Footer row with loading/wait text and site "pagination", set as the adapter's footer item
     * below.
     */
    public final AudiobookData searchData = new AudiobookData();
    public Future searchTask;

    public @Override void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbar);
        toolbar.setTitle(R.string.search);
        toolbar.setNavigationOnClickListener(new SearchClickListener(this, 0));

        RecyclerView rv = findViewById(R.id.searchRecView);
        adapter = new AudiobookAdapter(this, results);
        rv.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        rv.setAdapter(adapter);

        searchData.setTitle(getString(R.string.loading));
        searchData.setAuthor(getString(R.string.wait));
        searchData.setSite("pagination");
        adapter.footerItem = searchData;
        adapter.itemClickListener = new PaginationListener(7, this);

        final SearchView searchView = findViewById(R.id.searchSearchView);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        findViewById(R.id.searchRetryBtn).setOnClickListener(new SearchClickListener(this, 1));

        // After recreation the saved query is put back in the search box with the cursor at its
        // end, and it is searched again only if it is non-empty.
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("query", "");
            SearchView.SearchAutoComplete queryText = searchView.searchSrcTextView;
            queryText.setText(query);
            if (query != null) {
                queryText.setSelection(queryText.length());
                searchView.userQuery = query;
            }
            if (!query.isEmpty()) {
                submitQuery(query);
            }
        }
    }

    public final void submitQuery(String q) {
        // Trimmed first, so blank input such as "   " becomes "" and is ignored, leaving the
        // current results in place.
        query = q.trim();
        if (query.isEmpty()) {
            return;
        }
        // The old task is cancelled with interruption, and loading is cleared so the new search is
        // not blocked by the flag the cancelled task left set.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        loading = false;
        page = 1;
        results.clear();
        adapter.notifyDataSetChanged();
        startSearch();
    }

    public final void startSearch() {
        // The loading flag stops overlapping page loads, and destroyed stops new work once the
        // activity is being torn down.
        if (loading || destroyed) {
            return;
        }
        loading = true;
        // Each call gets the next id: the first search uses 1, the next 2, and so on. The page and
        // query are captured now so later field changes don't affect this task.
        final int reqId = ++requestId;
        final int currentPage = page;
        findViewById(R.id.searchProgressBar).setVisibility(View.VISIBLE);
        findViewById(R.id.searchRetryBtn).setVisibility(View.GONE);
        final String q = query;

        searchTask = executor.submit(new SearchTask(this, q, currentPage, reqId));
    }

    public @Override void onDestroy() {
        // destroyed is set first so startSearch refuses new work. Then the task and pool are
        // interrupted, and any posts still queued on the main-thread handler are dropped.
        destroyed = true;
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public @Override void onSaveInstanceState(Bundle outState) {
        outState.putString("query", query);
        super.onSaveInstanceState(outState);
    }
}
