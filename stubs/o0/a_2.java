// Stands for androidx's FragmentTransaction (BackStackRecord): g = add(containerId, fragment), d = commit.
package o0;

import java.util.ArrayList;

public class a_2 {
    public final B_2 manager;
    public final ArrayList<Object[]> adds = new ArrayList<>();

    public a_2(B_2 manager) {
        this.manager = manager;
    }

    public a_2 g(int containerId, o_2 fragment) {
        adds.add(new Object[] {containerId, fragment});
        return this;
    }

    public int d(boolean allowStateLoss) {
        for (Object[] add : adds) {
            manager.add((Integer) add[0], (fragments.BaseFragment) add[1]);
        }
        adds.clear();
        return -1;
    }
}
