// Stands for androidx.preference.PreferenceFragmentCompat: a fragment that makes the PrefManager, lets the subclass build its preference tree, and shows it as a scrolling list.
package preferences;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.preference.Preference;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentBase extends Fragment {
    public PrefManager preferenceManager;
    /** Message 1 binds the preference screen to the list. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) bindPreferences();
        }
    };
    public boolean havePrefs;
    public boolean initDone;
    public LinearLayout list;
    public PreferenceUpdater updater;

    public abstract void onCreatePreferences(String rootKey);

    public Preference findPreference(String key) {
        if (preferenceManager == null || preferenceManager.preferenceScreen == null) return null;
        return preferenceManager.preferenceScreen.findPreference(key);
    }

    /** Attached: makes the manager and lets the subclass build the tree (onCreate). */
    @Override
    public void onAttach(androidx.appcompat.app.AppCompatActivity host) {
        super.onAttach(host);
        if (preferenceManager == null) {
            preferenceManager = new PrefManager(requireContext());
            // Always passes a null root key, unlike androidx, which reads the root key from the
            // fragment's arguments in onCreate.
            onCreatePreferences(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Every row is built at once inside a scroll view, unlike androidx, which shows the screen
        // in a RecyclerView.
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (havePrefs) bindPreferences();
        initDone = true;
        return scroll;
    }

    final void bindPreferences() {
        if (list != null && preferenceManager.preferenceScreen != null) {
            updater = new PreferenceUpdater(preferenceManager.preferenceScreen, list);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeMessages(1);
        if (updater != null) updater.handler.removeCallbacks(updater.syncRunnable);
        updater = null;
        list = null;
        initDone = false;
        super.onDestroyView();
    }
}
