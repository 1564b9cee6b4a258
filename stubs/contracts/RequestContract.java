// Stands for androidx's ActivityResultContract; kind 1 is RequestPermission (input a permission name,
// result whether it was granted).
package contracts;

import android.content.pm.PackageManager;

public class RequestContract {
    public final int kind;

    public RequestContract(int kind) {
        this.kind = kind;
    }

    public Object parseResult(String[] permissions, int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
