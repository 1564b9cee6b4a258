package app.audiobook.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import sanity.learnenglishwithaudiobooks.R;

/**
 * Shows one page view supplied by the host. newInstance puts position into the arguments Bundle
 * and F0 reads it back. onCreateView relies on both being set: it needs a host implementing
 * PageProvider and a stored position, or the dereference or unboxing fails.
 */
public class PageFragment extends Fragment {
    private Integer position;
    private PageProvider pageProvider;

    public static PageFragment newInstance(Integer position) {
        PageFragment f = new PageFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes position, so newInstance needs a non-null Integer.
        bundle.putInt("position", position);
        f.N1(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PageProvider) {
            pageProvider = (PageProvider) context;
        }
    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        // get the position for the Fragment
        if (E() != null) {
            position = E().getInt("position");
        }
    }

    /**
     Called when the container activity needs a fragment's view.
     @param inflater The inflater instance to be used.
     @param container The parent view to be used.
     @param savedInstanceState Android will send any saved instance state here.
     @return The given fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container,
                false);

        RelativeLayout pageContainer = view.findViewById(R.id.page);

        // show the given page
        View pageView = pageProvider.getPageView(position);
        // A null page view leaves the container empty instead of failing.
        if (pageView != null) {
            pageContainer.addView(pageView);
        }

        return view;
    }

    public interface PageProvider {
        View getPageView(int position);
    }
}
