// Stands for androidx's Fragment; the host's fragment manager drives it: onAttach, onCreateView, onResume,
// onDestroyView (each sets mCalled).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean f0;
    public androidx.appcompat.app.AppCompatActivity host;
    public View view;
    public int containerId;
    public boolean resumed;

    public void v(androidx.appcompat.app.AppCompatActivity host) {
        f0 = true;
    }

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void B() {
        f0 = true;
    }

    public void y() {
        f0 = true;
    }

    public final androidx.appcompat.app.AppCompatActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final Resources k() {
        return requireContext().getResources();
    }

    public final String l(int resId) {
        return k().getString(resId);
    }
}
