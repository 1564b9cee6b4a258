/*
 * Keeps the host activity as listener on attach when it implements CallbackRunnable; otherwise
 * listener stays null, so callers must check it.
 */
package app.ixdemex;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public CallbackRunnable listener;

    @Override
    public final void onAttach(AppCompatActivity host) {
        super.onAttach(host);
        if (host instanceof CallbackRunnable) {
            this.listener = (CallbackRunnable) host;
        }
    }
}
