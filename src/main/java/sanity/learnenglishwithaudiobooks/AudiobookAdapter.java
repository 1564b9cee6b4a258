/*
 * Binds a list of audiobooks to grid rows, with one optional footer row. getItemViewType gives
 * type 1 to the footer object and 0 to everything else. onCreateViewHolder inflates a footer or
 * grid item by that type. onBindViewHolder fills only type-0 rows with title, author, optional
 * progress and a Picasso-loaded cover.
 */
package sanity.learnenglishwithaudiobooks;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import audiobook.data.AudiobookData;

import java.util.Collections;
import java.util.List;

public final class AudiobookAdapter extends BaseAdapter {
    public List items = Collections.EMPTY_LIST;

    /**
     * Read only when showProgress is true; each entry must be a UserAudiobookData at the same
     * index as its book in items.
     */
    public List progressList;
    public boolean showProgress;
    public Object footerItem;

    public final LayoutInflater inflater;
    public final Context context;
    public OnItemClickListener itemClickListener;

    public AudiobookAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object footer = this.footerItem;
        // Identity, not equals: only the exact footerItem object gets type 1, which onCreateViewHolder
        // inflates as the footer row.
        return footer != null && items.get(position) == footer ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Footer rows hold no book data, so there is nothing to bind.
        if (getItemViewType(position) != 0) {
            return;
        }
        AudiobookViewHolder vh = (AudiobookViewHolder) holder;
        // Every non-footer position must hold an AudiobookData, or this cast throws
        // ClassCastException.
        AudiobookData item = (AudiobookData) items.get(position);

        vh.titleView.setText(item.getTitle());

        vh.authorView.setText(item.getAuthor());

        if (this.showProgress) {
            vh.progressBar.setVisibility(View.VISIBLE);
            vh.progressBar.setProgress(((UserAudiobookData)progressList.get(position)).getCompletePercentage());
        } else
            vh.progressBar.setVisibility(View.GONE);

        String coverUrl = item.getCoverUrl();

        RequestCreator image = Picasso.get()
                .load((coverUrl == null || coverUrl.isEmpty()) ? null : coverUrl);
        image.reset();
        image.noFade = true;
        image.options.noFade = true;

        // Cover generated from the book's data.
        image.transform(new CoverGenerator(context, item));
        image.into(vh.coverView, null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return type == 1
                ? new FooterViewHolder(this, inflater.inflate(R.layout.browse_footer_item, parent, false))
                : new AudiobookViewHolder(this, inflater.inflate(R.layout.browse_grid_item, parent, false));
    }
}
