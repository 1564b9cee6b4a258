/*
 * Holds the views of one grid row and turns a click on the row into an item click on the adapter's
 * listener. Before the listener runs, the cover currently shown is stored in CoverImageCache under
 * the book's cover URL, so a later getFromCache call with the same URL can show it without loading
 * it again.
 */
package sanity.learnenglishwithaudiobooks;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import audiobook.data.AudiobookData;

public final class AudiobookViewHolder extends BaseViewHolder
                               implements View.OnClickListener, View.OnLongClickListener {
    public final AudiobookAdapter adapter;
    public final TextView titleView;
    public final TextView authorView;
    public final ImageView coverView;
    public final ProgressBar progressBar;

    public AudiobookViewHolder(AudiobookAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView    = view.findViewById(R.id.bookTitle);
        authorView   = view.findViewById(R.id.bookAuthor);
        coverView    = view.findViewById(R.id.bookCover);
        progressBar  = view.findViewById(R.id.completeProgress);

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no listener is set or the row is no longer bound to a position.
        int pos = getAdapterPosition();
        OnItemClickListener listen = adapter.itemClickListener;
        // -1 means the holder has no adapter position.
        if (listen != null && pos != -1) {
            CoverImageCache.putInCache(
                    ((AudiobookData) adapter.items.get(pos)).getCoverUrl(), coverView);
            listen.onItemClick(pos);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves long clicks unconsumed, so the view's default long-click handling
        // still runs.
        return false;
    }

}
