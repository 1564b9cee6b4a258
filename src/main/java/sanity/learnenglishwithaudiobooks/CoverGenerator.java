/*
 * Builds a square text cover to stand in for an image that is at least 2.5 times wider than tall;
 * narrower images are returned unchanged. The title and author are cleaned of HTML, with a string
 * resource as the fallback title. One of five background colours is picked by hashing the archive
 * identifier, or title plus author. drawCover paints the site name, a rule, the title at the
 * largest size that fits, and the author pinned to the bottom. coverKey joins every input that
 * changes the drawing into one string.
 */
package sanity.learnenglishwithaudiobooks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import audiobook.data.AudiobookData;

public final class CoverGenerator implements images.Transformation
{
	public final String title;
	public final String author;
	public final String siteName;
	public final String key;
	public final int backgroundColor;
	public final int textColor;
	public final Typeface titleTypeface;
	public final Typeface siteTypeface;

	public CoverGenerator(final Context context, final AudiobookData audiobookData)
	{
		final String clean = cleanHtml(audiobookData.getTitle());
		// An empty cleaned title falls back to a resource string, so title is never empty.
		this.title = clean.isEmpty() ? context.getString(R.string.no_title) : clean;
		this.author = cleanHtml(audiobookData.getAuthor());
		this.siteName = context.getString(R.string.app_name);

		if (audiobookData.getArchiveIdentifier() != null)
		{
			this.key = audiobookData.getArchiveIdentifier();
		}
		else
		{
			// Without an archive identifier, the colour key is the cleaned title and author joined
			// by a newline.
			this.key = this.title + "\n" + this.author;
		}

		// Pick a stable background colour from the key.
		this.backgroundColor = new int[] { context.getColor(2131099688), context.getColor(2131099726), context.getColor(2131099725), context.getColor(2131099727), context.getColor(2131099728) }[(this.key.hashCode() & Integer.MAX_VALUE) % 5];
		this.textColor = context.getColor(R.color.reading_void);
		this.titleTypeface = Typeface.create(context.getString(R.string.cover_font_sans), Typeface.BOLD);
		this.siteTypeface = Typeface.create(context.getString(R.string.cover_font_sans_semibold), Typeface.NORMAL);
	}

	public static String cleanHtml(final String source)
	{
		if (source == null)
		{
			return "";
		}
		// Html.fromHtml strips tags and decodes entities; non-breaking spaces then become spaces
		// and runs of whitespace collapse, e.g. "A&nbsp;&nbsp;Tale \n of" gives "A Tale of".
		return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString().replace('\u00A0', ' ').replaceAll("\\s+", " ").trim();
	}

	public static StaticLayout buildLayout(final String text, final TextPaint textPaint, final int maxLines)
	{
		// The wrap width of 416 is the 512-unit canvas minus a 48-unit margin on each side; text
		// past maxLines is cut with an end ellipsis.
		return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, 416).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).setLineSpacing(0.0f, 1.08f).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END).build();
	}

	public final String coverKey()
	{
		// Includes both colours as well as the text, so a palette change yields a different key.
		return "square-book-cover-v2\n" + this.key + "\n" + this.title + "\n" + this.author + "\n" + this.siteName + "\n" + this.backgroundColor + ":" + this.textColor;
	}

	public final Bitmap drawCover(final Bitmap bitmap)
	{
		// E.g. 300x100 gives 3.0 and is redrawn, while 200x100 gives 2.0 and is returned
		// untouched.
		if (bitmap.getWidth() / (float) bitmap.getHeight() < 2.5f)
		{
			return bitmap;
		}
		// Clamps the side to the source width within 128..768, e.g. width 1000 gives 768 and width
		// 100 gives 128.
		final int coverSize = Math.max(128, Math.min(768, bitmap.getWidth()));
		final Bitmap cover = Bitmap.createBitmap(coverSize, coverSize, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(cover);
		final float size = coverSize;
		final float baseSize = 512.0f;
		final float scale = size / baseSize;
		// All drawing below uses 512-unit coordinates; a 768 cover scales by 1.5.
		canvas.scale(scale, scale);
		canvas.drawColor(this.backgroundColor);

		final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(this.textColor);
		textPaint.setTypeface(this.siteTypeface);
		textPaint.setTextSize(18.0f);
		canvas.drawText(this.siteName, 48.0f, 74.0f, textPaint);

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(this.textColor);
		paint.setAlpha(100);
		paint.setStrokeWidth(2.0f);
		// Draws the rule from x 48 to 464 at alpha 100 of 255.
		canvas.drawLine(48.0f, 96.0f, 464.0f, 96.0f, paint);

		final int left = 48;
		final int titleTop = 128;
		final int bottom = 512 - 48;
		final int authorBottom = 512 - 48;

		textPaint.setTextSize(26.0f);
		StaticLayout authorBuilt;
		if (this.author.isEmpty())
		{
			authorBuilt = null;
		}
		else
		{
			authorBuilt = buildLayout(this.author, textPaint, 2);
		}
		final int authorHeight = (authorBuilt == null) ? 0 : authorBuilt.getHeight();
		final StaticLayout authorLayout = authorBuilt;
		final int authorTop = authorBottom - authorHeight;
		// Title space runs from 128 down to the author with a 32-unit gap, e.g. an author 60 high
		// leaves 464-128-60-32 = 244.
		final int titleMaxHeight = bottom - titleTop - authorHeight - ((authorLayout != null) ? 32 : 0);
		final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setTypeface(this.titleTypeface);
		titlePaint.setColor(this.textColor);
		StaticLayout titleLayout = null;
		// Tries 13 sizes from 56 down to 32 and takes the first whose six-line layout fits the
		// height without an ellipsis on its last line.
		for (int textSize = 56; textSize >= 32; textSize -= 2)
		{
			titlePaint.setTextSize(textSize);
			titleLayout = buildLayout(this.title, titlePaint, 6);
			if (titleLayout.getHeight() <= titleMaxHeight && titleLayout.getEllipsisCount(titleLayout.getLineCount() - 1) == 0)
			{
				canvas.save();
				canvas.translate(left, titleTop);
				titleLayout.draw(canvas);
				canvas.restore();
				if (authorLayout != null)
				{
					canvas.save();
					canvas.translate(left, authorTop);
					authorLayout.draw(canvas);
					canvas.restore();
				}
				// The source bitmap is recycled because the new cover replaces it; callers must
				// not use it afterwards.
				bitmap.recycle();
				return cover;
			}
		}
		// At the smallest size, drop lines until the title fits.
		int maxLines = 5;
		// titleLayout still holds the 32-size, six-line attempt here; each pass rebuilds with 5,
		// 4, 3, 2, then 1 line until it fits.
		while (titleLayout.getHeight() > titleMaxHeight && maxLines > 0)
		{
			titleLayout = buildLayout(this.title, titlePaint, maxLines);
			--maxLines;
		}
		// Draws the last layout even if one line still exceeds titleMaxHeight.
		canvas.save();
		canvas.translate(left, titleTop);
		titleLayout.draw(canvas);
		canvas.restore();
		if (authorLayout != null)
		{
			canvas.save();
			canvas.translate(left, authorTop);
			authorLayout.draw(canvas);
			canvas.restore();
		}
		bitmap.recycle();
		return cover;
	}
}
