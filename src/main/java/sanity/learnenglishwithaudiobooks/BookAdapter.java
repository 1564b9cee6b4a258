/*
 * Binds a list of audiobook records to recycler rows. Each row gets the title and an author with
 * tag-like markup and line breaks stripped. It also gets a cover loaded through Picasso with a
 * CoverGenerator transform, or a placeholder icon when the book has no cover URL. The public
 * books, context, clickListener and inflater fields are read on every bind or create, and
 * getItemCount treats a null list as empty.
 */
package sanity.learnenglishwithaudiobooks;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import audiobook.data.AudiobookData;

import callbacks.CoverLoadCallback;

import app.ixdemex.FragmentListener;

import java.util.List;

public final class BookAdapter extends BaseAdapter
{
	public List books;
	public Context context;
	public FragmentListener clickListener;
	public LayoutInflater inflater;

	@Override
	public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int position)
	{
		final BookViewHolder bookViewHolder = (BookViewHolder)baseViewHolder;
		final AudiobookData audiobookData = (AudiobookData)this.books.get(position);
		bookViewHolder.titleView.setText(audiobookData.getTitle());
		// Holders are recycled, so the author is cleared first; otherwise a previous row's author
		// would stay when this book has none.
		bookViewHolder.authorView.setText("");
		if (audiobookData.getAuthor() != null && !audiobookData.getAuthor().isEmpty())
		{
			// Removes anything shaped like a tag, then CRLF and LF breaks without inserting a
			// space, e.g. "<b>Jane</b>\nDoe" becomes "JaneDoe".
			bookViewHolder.authorView.setText(audiobookData.getAuthor().replaceAll("\\<[^>]*>", "").replaceAll("(\r\n|\n)", ""));
		}
		if (audiobookData.getCoverUrl() != null && !audiobookData.getCoverUrl().isEmpty())
		{
			final RequestCreator request = Picasso.get().load(audiobookData.getCoverUrl());
			request.reset();
			request.noFade = true;
			request.options.noFade = true;
			request.transform(new CoverGenerator(this.context, audiobookData));
			// Returning here skips the placeholder path below.
			request.into(bookViewHolder.coverView, new CoverLoadCallback(null, audiobookData.getCoverUrl(), bookViewHolder.coverView));
			return;
		}
		final Picasso imageLoader = Picasso.get();
		final ImageView coverView = bookViewHolder.coverView;
		if (coverView == null)
		{
			throw new IllegalArgumentException("view cannot be null.");
		}
		// Cancels any load still pending for this recycled view, so a cover from an earlier bind
		// cannot replace the placeholder afterwards.
		imageLoader.cancelRequest(coverView);
		bookViewHolder.coverView.setImageResource(R.drawable.ic_library_books_black_24dp);
	}

	@Override
	public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
	{
		// Inflated against the parent for layout params but not attached; the recycler attaches
		// the row itself.
		return new BookViewHolder(this, this.inflater.inflate(2131492966, viewGroup, false));
	}

	@Override
	public final int getItemCount()
	{
		int size;
		if (this.books == null)
		{
			size = 0;
		}
		else
		{
			size = this.books.size();
		}
		return size;
	}
}
