// Stands for androidx's SearchView, handed on to android.widget.SearchView: searchSrcTextView = the query text field
// (android.widget.SearchView.SearchAutoComplete), userQuery = the user's query as last set.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public final SearchAutoComplete searchSrcTextView;
    /**
     * Nothing here ever sets it, whereas androidx's SearchView updates its user query whenever the
     * query text changes.
     */
    public CharSequence userQuery;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchSrcTextView = findViewById(context.getResources().getIdentifier("search_src_text", "id", "android"));
    }
}
