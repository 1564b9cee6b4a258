/*
 * Shows the home screen: shortcuts to the collect, history and search screens, a premium
 * promotion, and a resume panel for the last book in the reading history. onCreateView wires the
 * click listeners and hides the promotion for premium users. a1 loads the latest history entry
 * into readingState and currentBook and fills the title and cover. onClick reads those two fields
 * to open PlayerActivity with the entry's saved state, so the resume views act only after a1 has
 * found an entry with a book. The shortcuts need a network connection, the player a connection or
 * a running URLPlayerService; otherwise a toast is shown.
 */
package app.audiobook.ui;

import app.textbook.AppUtils;
import app.textbook.BookHistory;
import app.textbook.HistoryEntry;
import app.textbook.PremiumStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import app.image.ImageLoadCallback;
import app.drarotra.Audiobook;
import app.log.AppLog;
import app.premium.BillingManager;

import sanity.epubreader.R;
import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;
import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private ViewGroup historyContainer, searchContainer, collectContainer, categoryContainer;
    private TextView titleView, actionView;
    private ImageView coverView;
    private Audiobook currentBook;
    private HistoryEntry readingState;

    private void showPremiumDialog(View view) {

        // A new BillingManager is built on each tap, with a PurchaseCallback that logs the outcome
        // for this fragment.
        final BillingManager billingManager = new BillingManager(
            z(),
            new PurchaseCallback(this));

        billingManager.show();
    }

    public static HomeFragment newInstance() {
        HomeFragment myFragment = new HomeFragment();

        return myFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container,
            false);

        historyContainer = view.findViewById(R.id.historyContainer);
        searchContainer = view.findViewById(R.id.searchContainer);
        collectContainer = view.findViewById(R.id.collectContainer);
        categoryContainer = view.findViewById(R.id.categoryContainer);
        titleView = view.findViewById(R.id.titleBox);
        actionView = view.findViewById(R.id.actionView);
        coverView = view.findViewById(R.id.coverImage);

        view.findViewById(R.id.titleBox).setOnClickListener(this);
        view.findViewById(R.id.actionView).setOnClickListener(this);

        View premiumContainer = view.findViewById(R.id.promotionView);
        // Premium users never see the promotion view; everyone else keeps it as inflated.
        if (PremiumStatus.isPremium(z())) {
            premiumContainer.setVisibility(View.GONE);
        }

        view.findViewById(R.id.container).setOnClickListener(v -> showPremiumDialog(v));

        historyContainer.setOnClickListener(this);
        searchContainer.setOnClickListener(this);
        collectContainer.setOnClickListener(this);
        categoryContainer.setOnClickListener(this);

        return view;
    }

    @Override
    public void N0() {
        super.N0();
    }

    @Override
    public void a1() {
        super.a1();

        readingState = BookHistory.getLastHistoryItem(z());
        // With no entry, or an entry without a book, the title and cover keep their inflated
        // content and the cover gets no click listener; onClick checks the same condition before
        // resuming.
        if (readingState == null || readingState.getBook() == null) return;

        currentBook = readingState.getBook();

        titleView.setText(currentBook.getTitle());

        // The casts bind before the division, so this is integer half of the display width: 1080
        // px gives 540, and 1081 px gives 540 as well.
        int imageDim = (int) (double) z().getWindowManager()
            .getDefaultDisplay().getWidth() / 2;

        AppLog.e(imageDim);

        // Without a cover URL nothing is loaded; if loading fails, the default cover drawable is
        // loaded into the same view instead.
        if (currentBook.getCoverUrl() != null) {
            Picasso.get().load(currentBook.getCoverUrl())
                .j(imageDim, imageDim)
                .i(R.drawable.book_cover_bg)
                .into(coverView, new ImageLoadCallback() {

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(R.drawable.default_book_cover__l)
                            .into(coverView);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
        }

        // The cover only becomes clickable once an entry with a book has been shown.
        coverView.setOnClickListener(this);

        actionView.setText(R.string.text_view_continue_reading_ad);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        // Collect, history and search each start their activity only when the network is available
        // and show the same warning toast otherwise.
        if (id == R.id.categoryContainer) {
            loadBooks();
            AppLog.e("cat");
        } else if (id == R.id.collectContainer) {
            if (AppUtils.isNetworkAvailable(z())) {
                startActivity(new Intent(z(), IxdeMexActiviy.class).setAction("COLLECT_NEW_ACTION"));
                showAd();
            } else {
                Toast.makeText(z(), h0(R.string.warn_message_internet_unavailble), Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.historyContainer) {
            if (AppUtils.isNetworkAvailable(z())) {
                startActivity(new Intent(z(), HistoryActivity.class));
                showAd();
            } else {
                Toast.makeText(z(), h0(R.string.warn_message_internet_unavailble), Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.searchContainer) {
            if (AppUtils.isNetworkAvailable(z())) {
                startActivity(new Intent(z(), SearchActivity.class));
                showAd();
            } else {
                Toast.makeText(z(), h0(R.string.warn_message_internet_unavailble), Toast.LENGTH_SHORT).show();
            }
        }

        // title, action text and cover open the player at the last position
        if (view.getId() == R.id.titleBox
            || view.getId() == R.id.actionView
            || view.getId() == R.id.coverImage) {
            // No history entry, or one without a book, means there is nothing to resume.
            if (readingState == null || readingState.getBook() == null) return;

            // currentBook and readingState both come from the entry read in a1, so these extras
            // describe the same book.
            Intent i = new Intent(z(), PlayerActivity.class);
            i.putExtra("AUDIOBOOK_DATA_EXTRA", currentBook);
            i.putExtra("SECTION_NUM_EXTRA", readingState.getCurrentPage());
            i.putExtra("TIME_NUM_EXTRA", readingState.getTotalPages());
            i.putExtra("TEXT_EXTRA", readingState.isFavorite());
            i.putExtra("AUDIO_EXTRA", readingState.isDownloaded());
            i.putExtra("EPUB_FILENAME_DATA_EXTRA", AppUtils.toEpubFileName(currentBook.getUrl()));

            if(AppUtils.isServiceRunning(z(),URLPlayerService.class))
                i.setAction("NOTIFICATION_ACTION");

            // The player opens when online or when URLPlayerService is running; the toast appears
            // only when neither holds, so resuming offline still works while the service runs.
            if (!AppUtils.isNetworkAvailable(z()) && !AppUtils.isServiceRunning(z(),URLPlayerService.class)) {
                Toast.makeText(z(), h0(R.string.warn_message_internet_unavailble), Toast.LENGTH_SHORT).show();
            } else {
                startActivity(i);
            }
        }
    }
}
