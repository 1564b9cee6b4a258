// Stands for androidx's ViewCompat.setOnApplyWindowInsetsListener, handed on to View.setOnApplyWindowInsetsListener.
package windowinsets;

import android.view.View;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static void setOnApplyListener(View view, InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyInsets(v, new InsetsSnapshot(insets)).impl.insets);
    }
}
