/*
 * One page of search results: an unmodifiable view over the given list, and a flag telling whether
 * more results exist beyond this page.
 */
package app.catalogue;

import audiobook.data.AudiobookData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchPage {
    public final boolean hasMore;
    public final List<AudiobookData> items;

    public SearchPage(ArrayList<AudiobookData> items, boolean hasMore) {
        this.items = Collections.unmodifiableList(items);
        this.hasMore = hasMore;
    }
}
