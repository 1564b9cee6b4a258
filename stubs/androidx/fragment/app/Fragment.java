// Stands for androidx's Fragment; the host's fragment manager drives it: onAttach, onCreateView, onResume,
// onDestroyView; the base onAttach, onResume and onDestroyView set called.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /**
     * Set by the base callbacks but never checked here, whereas androidx throws
     * SuperNotCalledException when an override skips the super call.
     */
    public boolean called;
    public androidx.appcompat.app.AppCompatActivity host;
    public View view;
    public int containerId;
    public boolean resumed;

    public void onAttach(androidx.appcompat.app.AppCompatActivity host) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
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

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }
}
