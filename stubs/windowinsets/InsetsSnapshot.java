// Stands for androidx's WindowInsetsCompat over android.view.WindowInsets: impl.getInsets(typeMask) gives the
// insets of the given types (the type bits are the platform's); CONSUMED = consumed insets.
package windowinsets;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsSnapshot {
    public static final InsetsSnapshot CONSUMED = new InsetsSnapshot(WindowInsets.CONSUMED);

    public final Impl impl;

    public InsetsSnapshot(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public static class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public graphicsinsets.InsetValues getInsets(int typeMask) {
            Insets insets = this.insets.getInsets(typeMask);
            return new graphicsinsets.InsetValues(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
