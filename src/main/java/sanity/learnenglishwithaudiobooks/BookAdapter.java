package sanity.learnenglishwithaudiobooks;

import D5.C_2;
import D5.w_2;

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
		// books holds AudiobookData items; getItemCount treats a null list as empty.
		final AudiobookData audiobookData = (AudiobookData)this.books.get(position);
		bookViewHolder.titleView.setText((CharSequence)audiobookData.getTitle());
		// Holders are reused, so clearing here stops a previous book's author from staying when
		// this one has none.
		bookViewHolder.authorView.setText("");
		if (audiobookData.getAuthor() != null && !audiobookData.getAuthor().isEmpty())
		{
			// Tags and line breaks are removed, e.g. "<i>Jane Austen</i>\n" becomes "Jane Austen".
			bookViewHolder.authorView.setText((CharSequence)audiobookData.getAuthor().replaceAll("\\<[^>]*>", "").replaceAll("(\r\n|\n)", ""));
		}
		if (audiobookData.getCoverUrl() != null && !audiobookData.getCoverUrl().isEmpty())
		{
			final C_2 request = w_2.d().e(audiobookData.getCoverUrl());
			request.b();
			request.d = true;
			request.b.d = true;
			// CoverGenerator swaps very wide images for a generated square cover.
			request.c(new CoverGenerator(this.context, audiobookData));
			request.a(bookViewHolder.coverView, new CoverLoadCallback(null, audiobookData.getCoverUrl(), bookViewHolder.coverView));
			return;
		}
		final w_2 imageLoader = w_2.d();
		final ImageView coverView = bookViewHolder.coverView;
		if (coverView == null)
		{
			throw new IllegalArgumentException("view cannot be null.");
		}
		// With no cover URL, the loader's hold on this reused view is cleared before the
		// placeholder is set.
		imageLoader.a(coverView);
		bookViewHolder.coverView.setImageResource(R.drawable.ic_library_books_black_24dp);
	}

	@Override
	public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
	{
		return new BookViewHolder(this, this.inflater.inflate(2131492966, viewGroup, false));
	}

	@Override
	public final int getItemCount()
	{
		List books;
		if (this.books == null)
		{
			books = null;
		}
		else
		{
			books = this.books;
		}
		int size;
		if (books == null)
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
