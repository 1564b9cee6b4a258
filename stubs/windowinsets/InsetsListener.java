// Stands for androidx's OnApplyWindowInsetsListener.
package windowinsets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
