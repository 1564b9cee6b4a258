// Stands for Material's Snackbar under its short names: f = make, g = show.
package n4;

import android.view.View;
import android.view.ViewGroup;

public class i_2 extends app.widget.Snackbar {
    public i_2(ViewGroup parent, CharSequence text, int duration) {
        super(parent, text, duration);
    }

    public static i_2 f(View view, int resId, int duration) {
        return new i_2(parentOf(view), view.getResources().getText(resId), duration);
    }

    public void g() {
        show();
    }
}
