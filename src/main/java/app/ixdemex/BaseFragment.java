package app.ixdemex;

import o0.o_2;

public abstract class BaseFragment extends o_2 {
    public CallbackRunnable listener;

    @Override
    public final void v(androidx.appcompat.app.AppCompatActivity host) {
        super.v(host);
        // The listener is set only when the host implements CallbackRunnable; otherwise it stays
        // as it was.
        if (host instanceof CallbackRunnable) {
            this.listener = (CallbackRunnable) host;
        }
    }
}
