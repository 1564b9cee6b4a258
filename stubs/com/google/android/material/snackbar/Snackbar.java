// Stands for Material's Snackbar: make(view, text, duration) with its LENGTH_ durations.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class Snackbar extends common.ActionHandle {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /**
     * Material's constructor is private; this public one takes a parent, text and duration.
     */
    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        super(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(parentOf(view), view.getResources().getText(resId), duration);
    }
}
