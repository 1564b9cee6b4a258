/*
 * Lists the audiobooks the user has progress on and opens PlayerActivity at the saved position
 * when one is tapped. onCreate builds the list, adapter and tabs through initViews, then hides the
 * tabs and progress bar. onResume reloads the user data every time, rebuilding the shared book
 * list in the same order so adapter positions match userData indexes. When there is no history, an
 * indefinite snackbar offers an action to browse more books.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.media.RuntimeInitTask;

import logging.AppLogger;

import actions.ActionClickListener;

import app.consent.ActivityClickListener;
import app.consent.BaseThemedActivity;
import app.consent.TabSelectListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audiobook.data.AudiobookData;

import billing.SnackbarActionHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;


import sanity.learnenglishwithaudiobooks.AudiobookAdapter;
import sanity.learnenglishwithaudiobooks.GutenbergUrls;
import sanity.learnenglishwithaudiobooks.OnItemClickListener;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

public class HistoryActivity extends BaseThemedActivity implements OnItemClickListener
{
    public RecyclerView historyList;
    public AudiobookAdapter historyAdapter;
    public List<AudiobookData> books;
    public List<UserAudiobookData> userData;
    public ProgressBar progressBar;
    public TabLayout tabLayout;
    public AudiobookData placeholderBook;

    /**
     * Calls super.onCreate itself, so onCreate relies on it and does not call super again.
     */
    public final void initViews(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.history);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(2, this));

        historyList = findViewById(R.id.book_list);
        // Synchronized because the adapter and onResume share it; it is cleared and refilled on
        // each resume.
        books = Collections.synchronizedList(new ArrayList<>());
        historyAdapter = new AudiobookAdapter(this, books);
        historyAdapter.itemClickListener = this;
        progressBar = findViewById(R.id.progress_bar);

        historyList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        historyList.setAdapter(historyAdapter);
        books.clear();
        runOnUiThread(new RuntimeInitTask(23, this));

        // A fixed footer entry added after the history rows, labelled with "find new" strings.
        placeholderBook = new AudiobookData();
        placeholderBook.setTitle(getString(R.string.find_new));
        placeholderBook.setAuthor(getString(R.string.more_dots));
        placeholderBook.setSite("...");
        placeholderBook.setDescription("more");
        historyAdapter.footerItem = placeholderBook;

        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.new_title);
        // The second argument selects the tab only if it is the first one added.
        tabLayout.addTab(tab, tabLayout.tabs.isEmpty());

        tab = tabLayout.newTab();
        tab.setText(R.string.popular);
        tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
        tabLayout.setOnTabSelectedListener(new TabSelectListener(this, 0));
    }

    @Override
    public final void onItemClick(int index)
    {
        // Bounds are checked against userData; books is filled from userData in the same order, so
        // the index is valid for both.
        if(index < 0 || index >= userData.size())
            return;
        UserAudiobookData userBook = userData.get(index);

        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("AUDIOBOOK_DATA_EXTRA", books.get(index));
        intent.putExtra("SECTION_NUM_EXTRA", userBook.getSectionNum());
        intent.putExtra("TIME_NUM_EXTRA", userBook.getTime());
        intent.putExtra("TEXT_EXTRA", userBook.isShowTextChecked());
        intent.putExtra("AUDIO_EXTRA", userBook.isPlayAudio());
        // The EPUB name is taken from the saved record's own source text.
        intent.putExtra("EPUB_FILENAME_DATA_EXTRA", GutenbergUrls.toEpubFileName(userBook.getAudiobookData().getSourceText()));

        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        initViews(savedInstanceState);
        // History does not use the tabs or the progress bar that initViews creates.
        tabLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        historyAdapter.itemClickListener = this;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        AppLogger.log(new Object[]{"onResume"}, Log.WARN);
        // Reloaded on every resume, so progress saved by the player shows up when the user
        // returns.
        userData = UserDataStore.loadUserData(this);
        historyAdapter.progressList = userData;
        historyAdapter.showProgress = true;
        books.clear();
        for(UserAudiobookData item : userData)
            books.add(item.getAudiobookData());
        runOnUiThread(new RuntimeInitTask(23, this));
        // An empty history shows an indefinite snackbar whose action goes to ActionClickListener.
        if(userData.isEmpty())
        {
            View root = findViewById(R.id.layout);
            Snackbar snackbar = Snackbar.make(root, R.string.no_history_message, Snackbar.LENGTH_INDEFINITE);
            ActionClickListener listener = new ActionClickListener(3, this);
            CharSequence text = snackbar.context.getText(R.string.top_charts);
            Button button = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // The action button is shown and wired only when its label text is non-empty;
            // otherwise it is hidden and has no listener.
            if(!TextUtils.isEmpty(text))
            {
                snackbar.hasAction = true;
                button.setVisibility(View.VISIBLE);
                button.setText(text);
                button.setOnClickListener(new SnackbarActionHandler(snackbar, listener));
            }
            else
            {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            ((TextView) snackbar.view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
        }
    }
}
