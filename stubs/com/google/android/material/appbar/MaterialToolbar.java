// Stands for Material's MaterialToolbar: a Toolbar (android.widget.Toolbar underneath).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Applies no Material theme overlay or attributes, unlike Material's toolbar.
 */
public class MaterialToolbar extends androidx.appcompat.widget.Toolbar {
    public MaterialToolbar(Context context) {
        super(context);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
