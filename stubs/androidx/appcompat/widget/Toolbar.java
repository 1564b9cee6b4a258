// Stands for androidx's Toolbar, handed on to android.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        // Only records the flag, whereas androidx's Toolbar also registers or unregisters a
        // back-invoked callback on Android 13 and later.
        backInvokedCallbackEnabled = enabled;
    }
}
