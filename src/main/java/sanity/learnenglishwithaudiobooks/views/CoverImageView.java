package sanity.learnenglishwithaudiobooks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import widget.BaseImageView;

/**
 * Image view that clips the drawn image to rounded corners.
 */
public final class CoverImageView extends BaseImageView {
    /**
     * Both objects are reused on each draw, so onDraw does not allocate.
     */
    public final RectF imageRect = new RectF();
    public final Path roundPath = new Path();
    public final float cornerRadius;

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The corner radius is read once, from a dimension resource.
        cornerRadius = getResources().getDimension(2131165282);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Without a drawable the default drawing runs with no clip.
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }

        // Compute the portion of the image that is drawn:

        // Take drawable bounds:
        imageRect.set(drawable.getBounds());
        // Apply ImageView matrix:
        getImageMatrix().mapRect(imageRect);
        // Offset by the padding:
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        // Intersect with the padded view bounds:
        if (!imageRect.intersect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom())) {
            // Image is outside, nothing to draw.
            return;
        }

        // Draw the image within rounded corners of radius r:
        float r = Math.min(cornerRadius, Math.min(imageRect.width(), imageRect.height())/2);
        // The radius is capped at half the shorter side: radius 24 on a 30x100 rect gives 15, so
        // the corners never overlap.
        roundPath.reset();
        roundPath.addRoundRect(imageRect, r, r, Path.Direction.CW);

        // Restoring the saved state keeps the clip from affecting later drawing.
        int save = canvas.save();
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
