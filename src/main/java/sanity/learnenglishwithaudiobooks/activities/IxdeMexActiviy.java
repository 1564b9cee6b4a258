/*
 * Shows a two-tab pager of book lists, popular and new, under a toolbar titled with the intent's
 * category or a default. On first creation, a "COLLECT_NEW_ACTION" intent opens on the new-books
 * tab.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.audiobook.ui.FragmentListAdapter;
import app.ixdemex.NewBooksFragment;
import app.ixdemex.PopularBooksFragment;

import app.consent.ActivityClickListener;
import app.consent.BaseThemedActivity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;
import java.util.Objects;

import sanity.learnenglishwithaudiobooks.R;

public class IxdeMexActiviy extends BaseThemedActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audiobook_list);

        Toolbar toolbar = findViewById(R.id.toolbar);

        String category = getIntent().getStringExtra("CATEGORY_EXTRA");
        // A missing category falls back to the top-charts string; a given one is upper-cased using
        // the default locale.
        toolbar.setTitle(category == null ? getString(R.string.top_charts) : category.toUpperCase(Locale.getDefault()));
        toolbar.setNavigationOnClickListener(new ActivityClickListener(0, this));

        ViewPager viewPager = findViewById(R.id.view_pager);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());

        // The order of adding sets the tab indexes: 0 is popular and 1 is new, which the labels
        // below depend on.
        adapter.fragments.add(new PopularBooksFragment());

        adapter.fragments.add(new NewBooksFragment());

        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setText(R.string.popular);
        tabLayout.getTabAt(1).setText(R.string.new_title);

        if(savedInstanceState == null)
        {
            // Checked only on first creation, so after recreation the pager keeps the tab it
            // restored.
            if(Objects.equals(getIntent().getAction(), "COLLECT_NEW_ACTION"))
                viewPager.setCurrentItem(1);
        }
    }
}
