/*
 * Picks an entry from the most recent dialog's list. It searches the dialog's window depth-first
 * for the first ListView, clicks the row at the given index, then idles the main looper so the
 * pick's handlers run before the test goes on.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

/** Picks from the list of the dialog a screen showed last. */
public final class Dialogs {
    private Dialogs() {
    }

    public static void pick(int item) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // getChildAt counts only laid-out rows, so the index must be a row on screen; the same
        // number is passed as both position and id.
        list.performItemClick(list.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
