/*
 * Insets listener that BaseThemedActivity attaches to its first content view, holding that view's
 * starting padding.
 */
package app.consent;

import android.view.View;

import graphicsinsets.InsetValues;

import windowinsets.InsetsListener;
import windowinsets.InsetsSnapshot;

/** Pads a view by its original padding plus the insets of the owner's chosen types. */
public final class WindowInsetsPadder implements InsetsListener {
    public final int bottomMargin;
    public final int leftMargin;
    public final BaseThemedActivity owner;
    public final int rightMargin;
    public final int topMargin;

    public WindowInsetsPadder(BaseThemedActivity ownerActivity, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        this.owner = ownerActivity;
        this.leftMargin = leftPadding;
        this.topMargin = topPadding;
        this.rightMargin = rightPadding;
        this.bottomMargin = bottomPadding;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View v, InsetsSnapshot windowInsets) {
        // The owner's getFixedValue mask is read on every pass, so a screen's override takes
        // effect.
        InsetValues insets = windowInsets.impl.getInsets(this.owner.getFixedValue());
        // Adds the insets to the stored padding rather than the current padding, so repeated
        // passes do not accumulate: left 8 with a 20 inset always gives 28.
        v.setPadding(this.leftMargin + insets.left, this.topMargin + insets.top, this.rightMargin + insets.right, this.bottomMargin + insets.bottom);
        // Every pass returns InsetsSnapshot.CONSUMED instead of the incoming insets.
        return InsetsSnapshot.CONSUMED;
    }
}
