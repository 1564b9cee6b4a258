// Stands for androidx's FragmentTransaction (BackStackRecord): add(containerId, fragment) and commitInternal.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager manager;
    public final ArrayList<Object[]> adds = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord add(int containerId, Fragment fragment) {
        adds.add(new Object[] {containerId, fragment});
        return this;
    }

    public int commitInternal(boolean allowStateLoss) {
        // Adds the fragments at once, whereas androidx runs a committed transaction later on the
        // main thread.
        for (Object[] add : adds) {
            manager.add((Integer) add[0], (Fragment) add[1]);
        }
        adds.clear();
        return -1;
    }
}
