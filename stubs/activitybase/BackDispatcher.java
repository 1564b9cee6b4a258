// Stands for androidx's OnBackPressedDispatcher: a(callback, owner) = addCallback(owner, callback); the most
// recently added enabled callback takes a back press, else the activity handles it as usual.
package activitybase;

import java.util.ArrayList;

public class BackDispatcher {
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public void a(Object callback, Object owner) {
        callbacks.add(callback);
    }

    public boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Object callback = callbacks.get(i);
            if (callback instanceof BackCallback && ((BackCallback) callback).handleOnBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
