/*
 * Holds one row's views and turns a tap into opening the book screen. It reads the book at the
 * row's current adapter position and stores the row's cover image in CoverImageCache under that
 * book's cover URL. It then starts BookActivity from the listener's fragment, passing the book as
 * the "AUDIOBOOK_DATA_EXTRA" extra.
 */
package sanity.learnenglishwithaudiobooks;

import recycler.BaseViewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import audiobook.data.AudiobookData;

import androidx.fragment.app.Fragment;

import sanity.learnenglishwithaudiobooks.activities.BookActivity;

public final class BookViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener
{
	public final BookAdapter adapter;
	public final TextView titleView;
	public final TextView authorView;
	public final ImageView coverView;

	public BookViewHolder(final BookAdapter bookAdapter, final View itemView)
	{
		super(itemView);
		this.adapter = bookAdapter;
        this.titleView = itemView.findViewById(R.id.title_textView);
        this.authorView = itemView.findViewById(R.id.author_textView);
		this.coverView = itemView.findViewById(R.id.cover_imageView);

		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
	}

	@Override
	public final void onClick(View v)
	{
		// -1 means the row has no current position, e.g. while it is being removed, so indexing
		// the list would be wrong.
		if (this.adapter.clickListener != null && this.getAdapterPosition() != -1)
		{
			AudiobookData currentBook = (AudiobookData)this.adapter.books.get(this.getAdapterPosition());
			CoverImageCache.putInCache(currentBook.getCoverUrl(), this.coverView);
			Fragment fragment = this.adapter.clickListener.fragment;
			fragment.startActivity(new Intent(fragment.requireContext(), BookActivity.class).putExtra("AUDIOBOOK_DATA_EXTRA", currentBook));
		}
	}

	@Override
	public final boolean onLongClick(final View view)
	{
		// Returning true marks the long press as handled, so it does nothing and no click follows
		// it.
		return true;
	}

}
