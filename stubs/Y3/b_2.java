// Stands for Material's MaterialAlertDialogBuilder under its short names: A = setTitle, y = setSingleChoiceItems, r = show.
package Y3;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends dialogs.DialogBuilder {
    public b_2(Context context) {
        super(context);
    }

    public b_2 A(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b_2 y(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    public dialogs.ProgressDialog r() {
        return show();
    }
}
