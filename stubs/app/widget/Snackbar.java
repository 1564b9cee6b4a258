// Stands for Material's Snackbar under another name.
package app.widget;

import android.view.View;
import android.view.ViewGroup;

public class Snackbar extends messagebar.MessageBar {
    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        super(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(parentOf(view), view.getResources().getText(resId), duration);
    }
}
