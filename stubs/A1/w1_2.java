// Stands for the media session service's binder stub: pending connections (C), its handler (D),
// connected controllers (E).
package A1;

import android.app.Service;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class w1_2 extends Binder {
    public final List<Object> C = new ArrayList<>();
    public final Handler D = new Handler(Looper.getMainLooper());
    public final Set<u_2> E = new HashSet<>();

    public w1_2(Service service) {
    }
}
