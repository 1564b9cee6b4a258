// Stands for Material's Snackbar under another name: make(view, text, duration) (-2 indefinite, -1 short, 0 long).
package messagebar;

import android.view.View;
import android.view.ViewGroup;

public class MessageBar extends common.ActionHandle {
    public MessageBar(ViewGroup parent, CharSequence text, int duration) {
        super(parent, text, duration);
    }

    public static MessageBar make(View view, int resId, int duration) {
        return new MessageBar(parentOf(view), view.getResources().getText(resId), duration);
    }
}
