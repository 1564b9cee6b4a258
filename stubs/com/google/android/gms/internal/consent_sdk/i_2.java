// Stand-in for the consent SDK's form-manager task: kind 1 loads the next privacy-options form after one was shown.
package com.google.android.gms.internal.consent_sdk;

public final class i_2 implements Runnable {
    public final int kind;
    public final p_2 manager;

    public i_2(int kind, p_2 manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        if (kind == 1) manager.d.set(new l());
    }
}
