/*
 * Home screen showing the most recent book, a bookshelf grid, a popular-books grid and a bottom
 * navigation bar. onCreateView binds the empty shelf grid and starts the popular load. onResume
 * refreshes the current-book card and starts the shelf load, so the shelf is rebuilt each time the
 * screen resumes. Background work runs on a two-thread pool, and results come back through the
 * main-thread handler as BookLoader, ShelfUpdater or LoadingStateUpdater runnables, each of which
 * compares rootView with the view it captured. The loading flag guards only the shelf load.
 */
package app.ixdemex;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sanity.learnenglishwithaudiobooks.BookAdapter;
import sanity.learnenglishwithaudiobooks.CoverGenerator;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;

public class IxdeMexFragment extends BaseFragment {
    public View rootView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shelf contents, shared with gridAdapter; ShelfUpdater replaces them as a whole on the main
     * thread.
     */
    public final ArrayList bookshelfItems = new ArrayList();
    public BookAdapter gridAdapter;
    /**
     * First entry of the recent-books list, or null; read by the player-preview click.
     */
    public UserAudiobookData currentBook;
    public ExecutorService executor;
    /**
     * True while a shelf load runs; cleared by ShelfUpdater, by the shelf failure path and by
     * onDestroyView.
     */
    public boolean loading;

    @Override
    public final void onResume() {
        this.called = true;
        Context contextJ = requireContext();
        List list;
        UserAudiobookData audiobookData;
        // The recent list is read twice; the book stays null when that list is null or empty.
        if (UserDataStore.getRecentBooks(contextJ) != null
            && (list = UserDataStore.getRecentBooks(contextJ)) != null
            && list.size() > 0) {
            audiobookData = (UserAudiobookData) list.get(0);
        } else {
            audiobookData = null;
        }
        this.currentBook = audiobookData;
        TextView textView = this.rootView.findViewById(R.id.currentBookTitle);
        TextView textView2 = this.rootView.findViewById(R.id.currentBookAuthor);
        ImageView imageView = this.rootView.findViewById(R.id.currentBookImage);
        ((TextView) this.rootView.findViewById(R.id.currentBookInfo)).setText(
            this.currentBook == null ? R.string.you_have_no_current_book : R.string.current_book
        );
        if (this.currentBook == null) {
            textView.setText(R.string.select_book);
            textView2.setText(R.string.start_listening_book);
            Picasso imageLoader = Picasso.get();
            // A missing image view throws before any call uses it.
            if (imageView == null) {
                throw new IllegalArgumentException("view cannot be null.");
            }
            // Cancelling first stops an earlier cover request from replacing the placeholder
            // image.
            imageLoader.cancelRequest(imageView);
            imageView.setImageResource(R.drawable.collectionbook5);
        } else {
            textView.setText(this.currentBook.getAudiobookData().getTitle());
            textView2.setText(
                this.currentBook.isPlayAudio()
                    ? getResources().getString(
                        R.string.text_section_num,
                        this.currentBook.getSectionNum() + 1,
                        this.currentBook.getCompletePercentage()
                    )
                    : this.currentBook.getAudiobookData().getAuthor()
            );
            String coverUrl = this.currentBook.getAudiobookData().getCoverUrl();
            // An empty URL becomes null because Picasso rejects an empty path string; a null path
            // makes no network request.
            RequestCreator coverRequest = Picasso.get().load(coverUrl == null || coverUrl.isEmpty() ? null : coverUrl);
            coverRequest.reset();
            coverRequest.noFade = true;
            coverRequest.options.noFade = true;
            coverRequest.transform(new CoverGenerator(requireContext(), this.currentBook.getAudiobookData()));
            coverRequest.into(imageView, null);
        }
        // Reloads the shelf on every resume; the loading guard skips the call if a load is still
        // running.
        loadBookshelf();
    }

    public final void loadBookshelf() {
        if (this.rootView == null || this.loading) {
            return;
        }
        this.loading = true;
        Context applicationContext = requireContext().getApplicationContext();
        View view = this.rootView;
        ProgressBar progressBar = view.findViewById(R.id.shelf_progress);
        TextView textView = this.rootView.findViewById(R.id.shelf_empty);
        textView.setVisibility(View.GONE);
        ArrayList arrayList = this.bookshelfItems;
        // The spinner appears only when the shelf has nothing to show, so a refresh keeps the old
        // books visible.
        progressBar.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        // Keys of the books shown last time, copied into a new set that the background thread can
        // own.
        HashSet hashSet = new HashSet(
            applicationContext.getSharedPreferences("bookshelf", Context.MODE_PRIVATE).getStringSet("last_books", Collections.emptySet())
        );
        // The shelf list is copied, so the background thread reads a snapshot while the main
        // thread keeps bookshelfItems.
        this.executor.execute(
            new BookLoader(this, applicationContext, new ArrayList(arrayList), hashSet, view, progressBar, textView)
        );
    }

    /**
     * Not guarded by loading: each call builds a new list and a new adapter for the popular grid,
     * and the retry on the empty label works this way.
     */
    public final void loadPopular() {
        Context applicationContext = requireContext().getApplicationContext();
        View view = this.rootView;
        ArrayList arrayList = new ArrayList();
        ProgressBar progressBar = this.rootView.findViewById(R.id.popular_progress);
        TextView textView = this.rootView.findViewById(R.id.popular_empty);
        textView.setVisibility(View.GONE);
        BookAdapter bookAdapterSetupGrid = setupGrid(R.id.popular_list, arrayList);
        progressBar.setVisibility(View.VISIBLE);
        // The empty label doubles as the retry control for this load.
        textView.setOnClickListener(new NavClickListener(this, 4));
        this.executor.execute(new BookLoader(this, applicationContext, view, arrayList, bookAdapterSetupGrid, progressBar, textView));
    }

    public final void openCollectionList(boolean z) {
        startActivity(
            new Intent(requireContext(), IxdeMexActiviy.class).setAction(
                z ? "COLLECT_NEW_ACTION" : "COLLECT_POPULAR_ACTION"
            )
        );
    }

    /**
     * The adapter keeps a reference to the given list, not a copy, so callers fill that list and
     * then notify the adapter.
     */
    public final BookAdapter setupGrid(int i, ArrayList arrayList) {
        RecyclerView recyclerView = this.rootView.findViewById(i);
        Context contextJ = requireContext();
        BookAdapter bookAdapter = new BookAdapter();
        bookAdapter.books = Collections.emptyList();
        bookAdapter.context = contextJ;
        bookAdapter.inflater = LayoutInflater.from(contextJ);
        bookAdapter.books = arrayList;
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        recyclerView.setAdapter(bookAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Grid item clicks use the same FragmentListener type as the bottom bar.
        bookAdapter.clickListener = new FragmentListener(this);
        return bookAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_ixdemex, viewGroup, false);
        // Two threads let the popular load and the shelf load run at the same time.
        this.executor = Executors.newFixedThreadPool(2);
        ((BottomNavigationView) this.rootView.findViewById(R.id.bottom_nav))
            .setOnItemSelectedListener(new FragmentListener(this));
        this.rootView.findViewById(R.id.player_preview).setOnClickListener(new NavClickListener(this, 0));
        this.rootView.findViewById(R.id.view_all_collection).setOnClickListener(new NavClickListener(this, 1));
        this.rootView.findViewById(R.id.view_all_popular).setOnClickListener(new NavClickListener(this, 2));
        ArrayList arrayList = this.bookshelfItems;
        // A new view starts with an empty shelf, and onResume then fills it.
        arrayList.clear();
        this.gridAdapter = setupGrid(R.id.shelf_list, arrayList);
        this.rootView.findViewById(R.id.shelf_empty).setOnClickListener(new NavClickListener(this, 3));
        loadPopular();
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        this.executor.shutdownNow();
        this.handler.removeCallbacksAndMessages(null);
        this.loading = false;
        // Clearing rootView makes any runnable still pending skip its work, since each compares
        // rootView with its captured view.
        this.gridAdapter = null;
        this.rootView = null;
        this.called = true;
    }
}
