// Stands for androidx's AppCompatActivity with ComponentActivity's parts: the delegate, the support action bar,
// the fragment manager, the back dispatcher, result launchers and the saved-state registry, handed on to
// android.app.Activity.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

import compat.ActivityDelegateImpl;

public abstract class AppCompatActivity extends android.app.Activity {
    public final statesaving.SavedStateController savedStateController = new statesaving.SavedStateController();
    public final ArrayList<activitybase.ContextReadyListener> contextReadyListeners = new ArrayList<>();
    public final ArrayList<results.ResultLauncher> launchers = new ArrayList<>();
    public AppCompatDelegateImpl delegate;
    public FragmentManager fragmentManager;
    public androidx.activity.OnBackPressedDispatcher backDispatcher;

    public final void addContextReadyListener(activitybase.ContextReadyListener listener) {
        contextReadyListeners.add(listener);
    }

    /**
     * Registers at any time, whereas androidx throws IllegalStateException when an activity
     * registers for a result once it has started.
     */
    public final results.ResultLauncher registerForResult(results.ResultCallback callback, contracts.RequestContract contract) {
        results.ResultLauncher launcher = new results.ResultLauncher(this, 0x4000 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new androidx.appcompat.app.AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    /** The support action bar. */
    public ActionBar getSupportActionBar() {
        getDelegate();
        delegate.initWindowDecorActionBar();
        return delegate.actionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new androidx.activity.OnBackPressedDispatcher();
        }
        return backDispatcher;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration override = ((ActivityDelegateImpl) getDelegate()).overrideConfiguration(base);
        if (override != null) {
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (activitybase.ContextReadyListener listener : contextReadyListeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().restore(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().moveHostTo(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().moveHostTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().moveHostTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().moveHostTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().moveHostTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((appstate.StateRegistry) savedStateController.registry).save(outState);
        getSupportFragmentManager().save(outState);
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher != null && backDispatcher.dispatch()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (results.ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.deliver(permissions, grantResults);
            }
        }
    }
}
