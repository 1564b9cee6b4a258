// Stands for androidx's SoftwareKeyboardControllerCompat as the inset controllers hold it: the view they act for.
package androidx.core.view;

import android.view.View;

public class SoftwareKeyboardControllerCompat {
    public final View view;

    public SoftwareKeyboardControllerCompat(View view) {
        this.view = view;
    }
}
