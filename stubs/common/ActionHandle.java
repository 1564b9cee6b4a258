// Stands for the base of Material's Snackbar (com.google.android.material.snackbar.Snackbar extends it): a bar with
// a text and an optional action button.
package common;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class ActionHandle extends ActionHost {
    public boolean hasAction;

    public ActionHandle(ViewGroup parent, CharSequence text, int duration) {
        super(parent, new SnackbarContentLayout(parent.getContext()), duration);
        ((SnackbarContentLayout) view.getChildAt(0)).messageView.setText(text);
    }

    public static ViewGroup parentOf(View view) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return parent;
    }
}
