// Stands for androidx's FragmentManager: added fragments follow the host's state. An added fragment is
// attached; once the host has started its view is created into the container; while the host is resumed it
// is resumed; with the host's destruction its view is destroyed. Added fragments are saved with the
// activity's state and added again when it is recreated.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public static final int DESTROYED = -1;
    public static final int INITIALIZING = 0;
    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;

    public final androidx.appcompat.app.AppCompatActivity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Fragment> pageFragments = new ArrayList<>();
    public int state = INITIALIZING;

    public FragmentManager(androidx.appcompat.app.AppCompatActivity host) {
        this.host = host;
    }

    public void add(int containerId, Fragment fragment) {
        fragment.containerId = containerId;
        fragments.add(fragment);
        moveFragment(fragment);
    }

    /** Adds a fragment into a container view of its own (a pager page). */
    public void add(ViewGroup container, Fragment fragment) {
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        pageFragments.add(fragment);
        add(container.getId(), fragment);
    }

    public void moveHostTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveFragment(fragment);
        }
        if (newState == DESTROYED) {
            fragments.clear();
        }
    }

    void moveFragment(Fragment fragment) {
        if (state == DESTROYED) {
            if (fragment.view != null) {
                fragment.resumed = false;
                // Only onDestroyView runs on the way down, whereas androidx also pauses, stops,
                // destroys and detaches the fragment.
                fragment.onDestroyView();
                if (fragment.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
                }
                fragment.view = null;
            }
            fragment.host = null;
            return;
        }
        if (fragment.host == null) {
            fragment.host = host;
            fragment.onAttach(host);
        }
        if (state >= STARTED && fragment.view == null) {
            ViewGroup container = host.findViewById(fragment.containerId);
            View view = fragment.onCreateView(host.getLayoutInflater(), container);
            if (view == null) {
                return;
            }
            fragment.view = view;
            if (container != null && view.getParent() == null) {
                container.addView(view);
            }
        }
        if (state >= RESUMED && fragment.view != null && !fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        } else if (state < RESUMED) {
            // No onPause reaches the fragment here, whereas androidx calls it when the host leaves
            // the resumed state.
            fragment.resumed = false;
        }
    }

    public void save(Bundle out) {
        ArrayList<Fragment> kept = new ArrayList<>(fragments);
        kept.removeAll(pageFragments);
        ArrayList<String> names = new ArrayList<>();
        int[] containers = new int[kept.size()];
        for (int i = 0; i < kept.size(); i++) {
            names.add(kept.get(i).getClass().getName());
            containers[i] = kept.get(i).containerId;
        }
        // Only each fragment's class name and container id are kept, whereas androidx also saves
        // its arguments, its saved state and its view state.
        out.putStringArrayList("stubs:fragments", names);
        out.putIntArray("stubs:containers", containers);
    }

    public void restore(Bundle saved) {
        if (state == INITIALIZING) {
            state = CREATED;
        }
        if (saved == null || saved.getStringArrayList("stubs:fragments") == null) {
            return;
        }
        ArrayList<String> names = saved.getStringArrayList("stubs:fragments");
        int[] containers = saved.getIntArray("stubs:containers");
        for (int i = 0; i < names.size(); i++) {
            try {
                Fragment fragment = (Fragment) Class.forName(names.get(i)).getDeclaredConstructor().newInstance();
                add(containers[i], fragment);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + names.get(i), e);
            }
        }
    }
}
