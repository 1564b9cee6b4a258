// Stands for AppCompat's AlertDialog.Builder under its short name: E = the params (j.d_2), a() = create.
package w2;

import android.content.Context;

public class q_2 extends dialogs.DialogBuilder {
    public final Object E;

    public q_2(Context context, int kind, byte unused) {
        super(context);
        E = params;
    }

    public android.app.Dialog a() {
        return create();
    }
}
