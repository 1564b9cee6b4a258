// Stands for AppCompat's AlertController.AlertParams under its short name: o = the custom view.
package j;

import android.content.Context;
import android.view.View;

public class d_2 extends alerts.DialogParams {
    public View o;

    public d_2(Context context) {
        super(context);
    }
}
