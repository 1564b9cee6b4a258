/*
 * Home screen with two three-column grids, popular books and new books, each filled from a
 * playlist stored through BookHistory and capped at three entries. When a stored list holds fewer
 * than three books, a DraroTraLoader reads the English.idmap asset on a background thread. Its
 * listeners post tasks to the UI thread that add books, save them to the playlist, and hide the
 * progress bar either after the third book or at completion. The last history entry is kept out of
 * the popular grid and put first in the new grid, where a click opens it in the player. A
 * broadcast receiver reloads a grid from storage while it is still short, and a change of calendar
 * week starts a hidden reload of both playlists.
 */
package app.audiobook.ui;

import app.textbook.AppUtils;
import app.textbook.BookHistory;
import app.textbook.BookSearchAdapter;
import app.textbook.HistoryEntry;
import app.drarotra.DraroTraLoader;
import model.Audiobook;
import logging.AppLog;
import icons.IconFactory;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;
import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

public class HomeFragment2 extends BaseFragment implements View.OnClickListener, MenuItem.OnMenuItemClickListener, BookSearchAdapter.OnBookClickListener {

    /**
     * Package-private so the listener and task classes in this package can add to, read and
     * replace these lists; updateNewBooks and updatePopularBooks cut each back to at most three
     * entries.
     */
    List<Audiobook> popularBooks;
    List<Audiobook> newBooks;
    private RecyclerView popularRecycler;
    private RecyclerView newRecycler;
    private BookSearchAdapter newAdapter;
    /**
     * Most recent history entry, read in z0 before the grids are built; its book is removed from
     * the popular grid, placed first in the new grid, and opened in PlayerActivity when clicked.
     */
    private HistoryEntry lastBook;
    /**
     * Result of isNewWeek, read once in z0; when true, a grid that is already full still starts a
     * background load with show false.
     */
    private boolean newWeek;
    private BookSearchAdapter popularAdapter;
    /**
     * Checks each broadcast against both playlist names, but acts only while that grid holds fewer
     * than three books: it then replaces the list contents with the stored playlist and refreshes
     * the grid. Registered in onAttach and unregistered in N0.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("popularplaylist")) {
                if (popularBooks.size() >= 3) return;
                popularBooks.clear();
                popularBooks.addAll(BookHistory.loadBookList(z(), "popularplaylist"));
                updatePopularBooks();
            }
            if (intent.getAction().equals("newplaylist")) {
                if (newBooks.size() >= 3) return;
                newBooks.clear();
                newBooks.addAll(BookHistory.loadBookList(z(), "newplaylist"));
                updateNewBooks();
            }
        }
    };

    /**
     * Hides the new-books progress bar once any book is present, cuts the list to its first three
     * entries and tells the adapter to redraw. Example: with five entries, subList(3, 5).clear()
     * removes indexes 3 and 4, leaving three.
     */
    final void updateNewBooks() {
        if (newBooks.size() > 0) {
            ProgressBar view = j0().findViewById(R.id.progressbar3);
            view.setVisibility(View.GONE);
        }
        AppLog.log(newBooks.size());
        if (newBooks.size() > 3) newBooks.subList(3, newBooks.size()).clear();
        AppLog.debug(newBooks.size());
        newAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as updateNewBooks, applied to the popular list, progressbar2 and the popular
     * adapter.
     */
    final void updatePopularBooks() {
        if (popularBooks.size() > 0) {
            ProgressBar view = j0().findViewById(R.id.progressbar2);
            view.setVisibility(View.GONE);
        }
        if (popularBooks.size() > 3)
            popularBooks.subList(3, popularBooks.size()).clear();
        popularAdapter.notifyDataSetChanged();
    }

    /**
     * Starts a background load of recent books for the new grid. show makes the progress bar
     * visible now and lets the hide and done tasks refresh the grid. This is called with show
     * false only when the list already holds three books, so AddNewBookTask then adds nothing to
     * the grid but still saves each book to the playlist.
     */
    private void loadNewBooks(boolean show) {
        ProgressBar view = j0().findViewById(R.id.progressbar3);
        if (show) view.setVisibility(View.VISIBLE);

        final DraroTraLoader loader = new DraroTraLoader();

        // A one-element array lets the book listener and the done listener share one mutable count
        // of delivered books; that count decides whether the bar is hidden after the third book or
        // at completion.
        final int[] counter = {0};
        loader.setListener(new NewBookListener(this, counter, view, show));
        loader.setProgress(new NewCollectDoneListener(this, counter, view, show));
        //assets
        Thread loadingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inp = G().getAssets().open("English.idmap");
                    AppLog.info("collecting");
                    // Page 0 is the first page; results arrive only through the listener and
                    // progress callbacks set above.
                    loader.loadRecent(inp, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        loadingThread.start();
    }

    /**
     * Mirrors loadNewBooks for popular books with progressbar2 and loadPopular; its done task
     * reloads the list from storage instead of only refreshing it.
     */
    private void loadPopularBooks(boolean show) {
        ProgressBar view = j0().findViewById(R.id.progressbar2);

        if (show) view.setVisibility(View.VISIBLE);
        final DraroTraLoader loader = new DraroTraLoader();

        final int[] counter = {0};
        loader.setListener(new PopularBookListener(this, counter, view, show));
        loader.setProgress(new PopularCollectDoneListener(this, counter, view, show));
        //assets
        Thread loadingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inp = G().getAssets().open("English.idmap");
                    AppLog.info("collecting");
                    loader.loadPopular(inp, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        loadingThread.start();
    }

    /**
     * Uses reflection to clear the private mShiftingMode flag of the navigation's menu view, then
     * reapplies each item's checked state so the items redraw. If the field is missing or cannot
     * be written, the error is logged and the default mode stays.
     */
    @SuppressLint("RestrictedApi")
    private void disableShiftMode(BottomNavigationView navigationView) {
        // Casts the first child to the menu view; the loop below casts every child of it to
        // BottomNavigationItemView.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * Builds the new-books grid from the stored playlist in random order. The last history book is
     * removed and reinserted at index 0, so it appears once and survives the trim to three, and
     * the header text changes. Example: [a, b, c, d, L] becomes [L, a, b, c, d], then [L, a, b]
     * after updateNewBooks.
     */
    private void setupNewBooks() {
        newRecycler.setLayoutManager(new GridLayoutManager(z(), 3));
        newBooks = BookHistory
                .loadBookList(z(), "newplaylist");
        Collections.shuffle(newBooks);
        newAdapter = new BookSearchAdapter(z(), newBooks);
        if (lastBook != null && lastBook.getBook() != null) {
            newBooks.remove(lastBook.getBook());
            newBooks.add(0, lastBook.getBook());
            TextView header = j0().findViewById(R.id.textView2);
            header.setText("Continue / New books");

        }

        newAdapter.setOnBookClickListener(this);
        newRecycler.setAdapter(newAdapter);
        // With fewer than three stored books the grid cannot be filled, so a visible load starts;
        // otherwise the grid is shown as it is.
        if (newBooks.size() < 3) {
            loadNewBooks(true);
        } else {
            updateNewBooks();
            // newWeek is read once in z0, so both grids see the same week change.
            if (newWeek)
                loadNewBooks(false);
        }
    }

    /**
     * Builds the popular grid like setupNewBooks, except that the last history book is removed
     * before shuffling, so it only appears in the new grid.
     */
    private void setupPopularBooks() {
        popularRecycler.setLayoutManager(new GridLayoutManager(z(), 3));
        popularBooks = BookHistory.loadBookList(z(), "popularplaylist");
        if (lastBook != null)
            popularBooks.remove(lastBook.getBook());
        Collections.shuffle(popularBooks);
        popularAdapter = new BookSearchAdapter(z(), popularBooks);
        popularAdapter.setOnBookClickListener(this);
        popularRecycler.setAdapter(popularAdapter);

        if (popularBooks.size() < 3) {
            loadPopularBooks(true);
        } else {
            updatePopularBooks();
            if (newWeek)
                loadPopularBooks(false);
        }
    }

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    /**
     * Sets icons on the four bottom menu items and routes their clicks to onMenuItemClick; the
     * category item is unchecked, then shift mode is turned off.
     */
    private void setupBottomMenu() {
        BottomNavigationView navigation = j0().findViewById(R.id.bottomNavigation);
        Menu menu = navigation.getMenu();
        MenuItem item = menu.findItem(R.id.action_category);
        item.setIcon(new IconFactory(z())
                .icon(CommunityMaterial.a_2.cmd_blur));
        item.setOnMenuItemClickListener(this);
        item.setChecked(false);

        MenuItem downloadMenu = menu.findItem(R.id.action_download);
        downloadMenu.setIcon(new IconFactory(z()).icon(CommunityMaterial.a_2.cmd_heart_outline));
        downloadMenu.setOnMenuItemClickListener(this);

        MenuItem history_item = menu.findItem(R.id.action_history);
        history_item.setIcon(new IconFactory(z()).icon(CommunityMaterial.a_2.cmd_history));
        history_item.setOnMenuItemClickListener(this);

        MenuItem search_item = menu.findItem(R.id.action_search);
        search_item.setIcon(new IconFactory(z()).icon(CommunityMaterial.a_2.cmd_magnify));
        search_item.setOnMenuItemClickListener(this);

        disableShiftMode(navigation);
    }


    // True only when a week was stored before and it differs from the current one
    private boolean isNewWeek() {
        int cWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        SharedPreferences myPreference = z().getPreferences(
                Context.MODE_PRIVATE);

        // 0 is the default for a missing key, so the first run stores the week and returns false.
        // Example: stored 12 and current 13 gives true and stores 13. Only WEEK_OF_YEAR is
        // compared, so the same week number in a later year counts as the same week.
        int lastVersion = myPreference.getInt("week", 0);
        // Both branches write the current week, so a second call within the same week returns
        // false.
        if (lastVersion != cWeek && lastVersion != 0) {
            myPreference.edit().putInt("week", cWeek).apply();
            return true;
        } else
            myPreference.edit().putInt("week", cWeek).apply();
        return false;
    }


    /**
     * Registers updateReceiver for both playlist actions; N0 unregisters it, so the two calls must
     * stay paired.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("popularplaylist");
        intentFilter.addAction("newplaylist");
        z().registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
    }

    /**
     * Only the two recycler views are kept here; the other views are looked up through j0() later,
     * once this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.home_fragment2, container, false);
        popularRecycler = rootView.findViewById(R.id.popularRecyclerView);
        newRecycler = rootView.findViewById(R.id.newRecyclerView);


        return rootView;
    }

    @Override
    public void N0() {
        super.N0();
        z().unregisterReceiver(updateReceiver);
    }

    @Override
    public void z0(Bundle savedInstanceState) {
        super.z0(savedInstanceState);
        setupBottomMenu();

        // lastBook and newWeek have to be read before both setups, which use them to filter and
        // reorder the grids and to decide on a weekly refresh.
        lastBook = BookHistory.getLastHistoryItem(z());
        newWeek = isNewWeek();
        setupPopularBooks();
        setupNewBooks();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The last history book opens PlayerActivity with its saved page values, favorite and download
     * flags and EPUB file name, but only when a network is available; otherwise the click does
     * nothing. Any other book opens BookActivity and then calls showAd.
     */
    @Override
    public void onBookClick(View view, Audiobook book, ImageView bookImage) {
        AppLog.log(newBooks.size());
        AppLog.log(newAdapter.getItemCount());
        if (lastBook != null && book.equals(lastBook.getBook())) {

            Intent intent = new Intent(z(), PlayerActivity.class);
            intent.putExtra("AUDIOBOOK_DATA_EXTRA", book);
            intent.putExtra("SECTION_NUM_EXTRA", lastBook.getCurrentPage());
            intent.putExtra("TIME_NUM_EXTRA", lastBook.getTotalPages());
            intent.putExtra("TEXT_EXTRA", lastBook.isFavorite());
            intent.putExtra("AUDIO_EXTRA", lastBook.isDownloaded());
            intent.putExtra("EPUB_FILENAME_DATA_EXTRA", AppUtils.toEpubFileName(lastBook.getBook().getEpubFileName()));
            if (AppUtils.isNetworkAvailable(z())) {
                startActivity(intent);
            }
        } else {
            AppLog.debug("item clicked");
            Intent intent = new Intent(G(), BookActivity.class);
            intent.putExtra("AUDIOBOOK_DATA_EXTRA", book);
            startActivity(intent);
            showAd();
        }
    }

    /**
     * Search, history and download open their activity and then call showAd when a network is
     * available, or show a no-internet toast. The category item calls BaseFragment.loadBooks,
     * which forwards to the host's LoadListener if one was captured. Every click returns true, so
     * each one counts as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                if (AppUtils.isNetworkAvailable(z())) {
                    Intent intent = new Intent(z(), SearchActivity.class);
                    startActivity(intent);
                    showAd();
                } else
                    Toast.makeText(z(), h0(R.string.no_internet), Toast.LENGTH_SHORT).show();
                break;

            case R.id.action_history:
                if (AppUtils.isNetworkAvailable(z())) {
                    Intent intent = new Intent(z(), HistoryActivity.class);
                    startActivity(intent);
                    showAd();
                } else
                    Toast.makeText(z(), h0(R.string.no_internet), Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_category:
                loadBooks();
                break;

            case R.id.action_download:
                if (AppUtils.isNetworkAvailable(z())) {
                    // The download item opens IxdeMexActiviy with the COLLECT_NEW_ACTION action
                    // set on the intent.
                    Intent intent = new Intent(z(), IxdeMexActiviy.class).setAction("COLLECT_NEW_ACTION");
                    startActivity(intent);
                    showAd();
                } else
                    Toast.makeText(z(), h0(R.string.no_internet), Toast.LENGTH_SHORT).show();
                break;
        }
        return true;
    }


}
