// Stands for Material's Snackbar: make(view, text, duration) (-2 indefinite, -1 short, 0 long).
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class Snackbar extends common.ActionHandle {
    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        super(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(parentOf(view), view.getResources().getText(resId), duration);
    }
}
