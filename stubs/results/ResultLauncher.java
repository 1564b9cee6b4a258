// Stands for androidx's ActivityResultLauncher: launch asks the platform (here for a permission) and the
// result reaches the callback through the activity's onRequestPermissionsResult.
package results;

import android.app.Activity;

public class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final contracts.RequestContract contract;
    public final ResultCallback callback;

    public ResultLauncher(Activity activity, int requestCode, contracts.RequestContract contract, ResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input, Object options) {
        // Asks for one permission and drops options, while androidx hands any input to its
        // contract and passes the options on.
        activity.requestPermissions(new String[] {(String) input}, requestCode);
    }

    public void deliver(String[] permissions, int[] grantResults) {
        callback.onActivityResult(contract.parseResult(permissions, grantResults));
    }
}
