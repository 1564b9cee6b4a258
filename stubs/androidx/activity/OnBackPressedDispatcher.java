// Stands for androidx's OnBackPressedDispatcher: addCallback(owner, callback); the most recently added enabled
// callback takes a back press, else the activity handles it as usual.
package androidx.activity;

import java.util.ArrayList;

import activitybase.BackCallback;

public class OnBackPressedDispatcher {
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public void addCallback(Object owner, Object callback) {
        // The owner is ignored and the callback stays registered for good, whereas androidx ties
        // it to the owner's lifecycle and drops it on destroy.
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
